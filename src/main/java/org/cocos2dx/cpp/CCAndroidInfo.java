package org.cocos2dx.cpp;

import android.app.Activity;

/** Holds the activity that the game runs in, for the engine's questions about the device. */
public class CCAndroidInfo
{
	private final Activity mActivity;

	/**
	 * Keeps a reference to the activity itself.
	 */
	public CCAndroidInfo(Activity activity)
	{
		mActivity = activity;
	}
}
