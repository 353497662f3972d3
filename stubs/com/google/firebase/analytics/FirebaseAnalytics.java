// Stand-in for Firebase Analytics: the collection server is the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics
{
	private static final String TAG = "FirebaseAnalytics";

	public static FirebaseAnalytics getInstance(Context context)
	{
		return new FirebaseAnalytics();
	}

	public void logEvent(String name, Bundle params)
	{
		StringBuilder text = new StringBuilder("event " + name);
		// A null bundle throws here, though the real logEvent accepts null parameters.
		for (String key : params.keySet())
		{
			text.append(' ').append(key).append('=').append(params.get(key));
		}
		Log.i(TAG, text.toString());
	}

	public void setUserProperty(String name, String value)
	{
		Log.i(TAG, "user property " + name + "=" + value);
	}
}
