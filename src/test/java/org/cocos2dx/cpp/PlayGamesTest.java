/*
 * Checks sign-in to Play games services through AppActivity: launch starts the sign-in screen
 * under 1001, and its RESULT_OK answer connects the client. Signed in, scores and achievements are
 * logged under "Games" and the leaderboard and achievements screens open; signed out,
 * showLeaderBoard starts the sign-in screen instead and postArcadeScore logs nothing. The last
 * test calls BaseGameUtils directly.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.casualappss.CandyCrunch.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nidogames.Game.basegameutils.BaseGameUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

public class PlayGamesTest extends GameTestBase
{
	private static void assertStarted(Activity activity, String action, int requestCode)
	{
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(action, started.intent.getAction());
		assertEquals(requestCode, started.requestCode);
	}

	private static AppActivity signIn()
	{
		AppActivity activity = launch().get();
		assertStarted(activity, GoogleApiClient.SIGN_IN, 1001);
		assertFalse(activity.isSignedIn());
		// Null data is enough, since BaseGameActivity checks only the request and result codes
		// before connecting again.
		activity.onActivityResult(1001, Activity.RESULT_OK, null);
		return activity;
	}

	@Test
	public void firstLaunchSignsInThroughTheSignInScreen()
	{
		AppActivity activity = signIn();
		assertTrue(activity.isSignedIn());
		assertEquals(1, log("onSignInSucceeded").size());
		assertTrue(log("CandyCrunch").contains("onConnected() called. Sign in successful!"));
	}

	@Test
	public void signedInPlayerPostsScoresAndOpensScreens()
	{
		AppActivity activity = signIn();
		AppActivity.postArcadeScore(42);
		AppActivity.unlockAchievement("first_win");
		AppActivity.incrementAchievement("ten_wins", 2);
		assertEquals(Arrays.asList("submitScore " + activity.getString(R.string.leaderboard_highscore) + " 42", "unlock first_win", "increment ten_wins 2"), log("Games"));
		AppActivity.showLeaderBoard();
		assertStarted(activity, "com.google.android.gms.games.LEADERBOARDS", 1001);
		AppActivity.showAchievements();
		// The leaderboard screen uses 1001, the same number as RC_SIGN_IN, and the achievements
		// screen 1002.
		assertStarted(activity, "com.google.android.gms.games.ACHIEVEMENTS", 1002);
	}

	@Test
	public void signedOutPlayerIsAskedToSignIn()
	{
		// Created but not started, so onStart never connects the client and the player stays
		// signed out.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
		AppActivity.showLeaderBoard();
		assertStarted(activity, GoogleApiClient.SIGN_IN, 1001);
		AppActivity.postArcadeScore(42);
		assertTrue(log("Games").isEmpty());
	}

	@Test
	public void failureWithNoResolutionShowsTheError()
	{
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
		// A result with no pending intent has no resolution, so the call shows the message and
		// returns false before it reaches the client, which is why a null client is accepted.
		assertFalse(BaseGameUtils.resolveConnectionFailure(activity, null, new ConnectionResult(8, null), 1001, "no luck"));
		assertEquals("no luck", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
	}
}
