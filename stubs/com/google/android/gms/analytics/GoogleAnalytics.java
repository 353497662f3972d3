// Stand-in for Google Analytics: the collection server is the log.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics
{
	static final String TAG = "GoogleAnalytics";
	private static final GoogleAnalytics sInstance = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context)
	{
		return sInstance;
	}

	/**
	 * The property id is ignored here; the real class ties the tracker to it.
	 */
	public Tracker newTracker(String propertyId)
	{
		return new Tracker();
	}

	public void reportActivityStart(Activity activity) {}

	public void reportActivityStop(Activity activity) {}
}
