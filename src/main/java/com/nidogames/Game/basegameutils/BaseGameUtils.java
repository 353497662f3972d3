package com.nidogames.Game.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils
{
	/**
	 * Starts the screen that resolves a failed connection, for requestCode, and returns true. With no such
	 * screen it shows errorMessage and returns false; when the screen can't be started it connects again.
	 */
	public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String errorMessage)
	{
		// With no resolution the client is not used, so it may be null on this path.
		if (!result.hasResolution())
		{
			new AlertDialog.Builder(activity).setMessage(errorMessage).setNeutralButton(android.R.string.ok, null).create().show();
			return false;
		}
		try
		{
			// The screen's result comes back to the activity's onActivityResult under requestCode.
			result.startResolutionForResult(activity, requestCode);
			return true;
		} catch (IntentSender.SendIntentException e)
		{
			// Connecting again can report a new failure to the client's listener.
			client.connect();
			return false;
		}
	}
}
