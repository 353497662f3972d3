// Stand-in for Google Play services' GoogleApiClient: the account is kept in the application's own preferences; until one is chosen, connect() fails with a sign-in resolution.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient
{
	public static final String SIGN_IN = "com.google.android.gms.SIGN_IN";
	private static final String PREFS = "gms.account";

	private final Context mContext;
	private ConnectionCallbacks mCallbacks;
	private OnConnectionFailedListener mFailedListener;
	private boolean mConnected;

	public interface ConnectionCallbacks
	{
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	private GoogleApiClient(Context context)
	{
		mContext = context;
	}

	public static void chooseAccount(Context context)
	{
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("account", "player@example.com").commit();
	}

	/**
	 * Calls back at once inside connect(), unlike the real client, which connects asynchronously.
	 */
	public void connect()
	{
		if (mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains("account"))
		{
			mConnected = true;
			mCallbacks.onConnected(null);
		}
		else
		{
			mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, new Intent(SIGN_IN)));
		}
	}

	public void disconnect()
	{
		mConnected = false;
	}

	public boolean isConnected()
	{
		return mConnected;
	}

	public static class Builder
	{
		private final GoogleApiClient mClient;

		public Builder(Context context)
		{
			mClient = new GoogleApiClient(context);
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks)
		{
			mClient.mCallbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			mClient.mFailedListener = listener;
			return this;
		}

		/**
		 * Ignored here; the real builder records the API and build() refuses a client with none.
		 */
		public Builder addApi(Api api)
		{
			return this;
		}

		public Builder addScope(Scope scope)
		{
			return this;
		}

		public GoogleApiClient build()
		{
			return mClient;
		}
	}
}
