package org.cocos2dx.cpp;

import com.jirbo.adcolony.AdColonyAdAvailabilityListener;

/** Tells the game, on its GL thread, whether an AdColony video can be played. */
public class AdColonyListener implements AdColonyAdAvailabilityListener
{
	private final AppActivity mActivity;

	public AdColonyListener(AppActivity activity)
	{
		mActivity = activity;
	}

	@Override
	public void onAdColonyAdAvailabilityChange(final boolean available, String zoneId)
	{
		// The status goes to the native game on its GL thread, whatever thread calls this; zoneId
		// is not passed on.
		mActivity.runOnGLThread(new Runnable()
		{
			@Override
			public void run()
			{
				AppActivity.onAdColonyAdStatus(available);
			}
		});
	}
}
