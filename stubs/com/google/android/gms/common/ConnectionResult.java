// Stand-in for Google Play services' ConnectionResult: a failed connection, and the screen that resolves it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class ConnectionResult
{
	public static final int SIGN_IN_REQUIRED = 4;

	private final int mErrorCode;
	private final Intent mResolution;

	public ConnectionResult(int errorCode, Intent resolution)
	{
		mErrorCode = errorCode;
		mResolution = resolution;
	}

	public boolean hasResolution()
	{
		return mResolution != null;
	}

	/** Opening the sign-in screen is choosing the device's account: the next connect() succeeds. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException
	{
		if (mResolution == null)
		{
			throw new IntentSender.SendIntentException("no resolution");
		}
		activity.startActivityForResult(mResolution, requestCode);
		GoogleApiClient.chooseAccount(activity);
	}
}
