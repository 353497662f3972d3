/*
 * Counts launches and stores the first launch time in a private preferences file, and shows a rate
 * dialog once both the launch and day thresholds are met. Either "Rate" or "No, thanks" sets the
 * don't-show flag, after which app_launched returns at once without counting. "Remind me later"
 * changes nothing, so the dialog comes back on every later launch.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/** Asks the player to rate the game once it has been launched often enough over enough days. */
public class GameAppRater
{
	static final int DAYS_UNTIL_PROMPT = 3;
	static final int LAUNCHES_UNTIL_PROMPT = 7;
	static final String PREFS_NAME = "apprater";
	static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
	static final String KEY_LAUNCH_COUNT = "launch_count";
	static final String KEY_FIRST_LAUNCH = "date_firstlaunch";

	public static void app_launched(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false))
		{
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		// The count includes the current launch and is saved before the check, so a stored 6
		// becomes 7 and this seventh launch is the first that can prompt.
		long launchCount = prefs.getLong(KEY_LAUNCH_COUNT, 0) + 1;
		editor.putLong(KEY_LAUNCH_COUNT, launchCount);
		long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
		// Zero means no time has been stored yet, so only the first counted launch stamps the
		// clock.
		if (firstLaunch == 0)
		{
			firstLaunch = System.currentTimeMillis();
			editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
		}
		editor.commit();
		// Three days is 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, and 24L keeps the product in
		// long arithmetic. Both tests must pass: a tenth launch on the second day still does not
		// prompt.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
		{
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs)
	{
		String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		new AlertDialog.Builder(context).setTitle("Rate " + appName).setMessage("If you enjoy playing " + appName + ", please take a moment to rate it.")
				.setPositiveButton("Rate " + appName, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
						prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
					}
				}).setNeutralButton("Remind me later", null).setNegativeButton("No, thanks", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
					}
				}).show();
	}
}
