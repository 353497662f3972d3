// Stand-in for Google Play games services: scores and achievements are logged, and their screens are plain intents.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public class Games
{
	public static final Api API = new Api();
	public static final Scope SCOPE_GAMES = new Scope();
	private static final String TAG = "Games";

	public static class Leaderboards
	{
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score)
		{
			Log.i(TAG, "submitScore " + leaderboardId + " " + score);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client)
		{
			return new Intent("com.google.android.gms.games.LEADERBOARDS");
		}
	}

	public static class Achievements
	{
		public static void unlock(GoogleApiClient client, String id)
		{
			Log.i(TAG, "unlock " + id);
		}

		/**
		 * Steps are never added up here, so repeated calls never unlock the achievement, unlike
		 * the real service.
		 */
		public static void increment(GoogleApiClient client, String id, int numSteps)
		{
			Log.i(TAG, "increment " + id + " " + numSteps);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client)
		{
			return new Intent("com.google.android.gms.games.ACHIEVEMENTS");
		}
	}
}
