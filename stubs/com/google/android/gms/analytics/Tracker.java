// Stand-in for Google Analytics' Tracker: each hit is logged with its screen and parameters.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker
{
	private String mScreenName;

	public void setScreenName(String screenName)
	{
		mScreenName = screenName;
	}

	public void send(Map<String, String> params)
	{
		// Only logged; nothing is sent anywhere.
		Log.i(GoogleAnalytics.TAG, "hit screen=" + mScreenName + " " + params);
	}
}
