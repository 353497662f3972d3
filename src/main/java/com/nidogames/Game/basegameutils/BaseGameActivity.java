/*
 * Builds one GoogleApiClient for the Games API in onCreate, so the client exists before onStart
 * connects it and onStop disconnects it. A connection calls onSignInSucceeded. A failure calls
 * onSignInFailed unless beginUserInitiatedSignIn set the flag first; in that case the flag is
 * cleared and BaseGameUtils starts the failure's resolution screen under RC_SIGN_IN. When that
 * screen returns RESULT_OK, onActivityResult connects again and the cycle repeats.
 */
package com.nidogames.Game.basegameutils;

import android.content.Intent;
import android.os.Bundle;

import com.casualappss.CandyCrunch.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base activity that signs the player in to Google Play games services with a client of its own: connected
 * in onStart, disconnected in onStop. A failed connection is resolved only when the player asked to sign in.
 */
public abstract class BaseGameActivity extends Cocos2dxActivity
{
	public static final int RC_SIGN_IN = 1001;

	private GoogleApiClient mGameClient;
	/**
	 * Set only by beginUserInitiatedSignIn and cleared by the next failure, so each request can
	 * start at most one resolution screen; failures after it go to onSignInFailed.
	 */
	private boolean mUserInitiatedSignIn = false;

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mGameClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
		{
			@Override
			public void onConnected(Bundle connectionHint)
			{
				onSignInSucceeded();
			}

			@Override
			public void onConnectionSuspended(int cause)
			{
				// A suspended connection is reopened at once, with neither callback called until
				// it connects or fails again.
				mGameClient.connect();
			}
		}).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener()
		{
			@Override
			public void onConnectionFailed(ConnectionResult result)
			{
				if (mUserInitiatedSignIn)
				{
					mUserInitiatedSignIn = false;
					BaseGameUtils.resolveConnectionFailure(BaseGameActivity.this, mGameClient, result, RC_SIGN_IN, getString(R.string.gamehelper_unknown_error));
				}
				else
				{
					onSignInFailed();
				}
			}
		}).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		mGameClient.connect();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		mGameClient.disconnect();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK)
		{
			mGameClient.connect();
		}
	}

	public boolean isSignedIn()
	{
		return mGameClient != null && mGameClient.isConnected();
	}

	public void beginUserInitiatedSignIn()
	{
		mUserInitiatedSignIn = true;
		mGameClient.connect();
	}
}
