// Stand-in for the AdColony SDK: each configured zone is available, and a listener added is told so.
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony
{
	private static String[] sZoneIds = {};

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds)
	{
		sZoneIds = zoneIds;
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener)
	{
		for (String zoneId : sZoneIds)
		{
			// Every zone reports available here.
			listener.onAdColonyAdAvailabilityChange(true, zoneId);
		}
	}

	public static void resume(Activity activity) {}
}
