/*
 * Drives GameAppRater through AppActivity's launch, with counters seeded straight into the rater's
 * preferences file. launch on fresh preferences stays below both thresholds. launchWhenDue stores
 * LAUNCHES_UNTIL_PROMPT launches and a first launch one day past DAYS_UNTIL_PROMPT, so the
 * launch's own increment makes 8 and both checks pass.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class GameAppRaterTest extends GameTestBase
{
	/** Launches with enough launches and days behind the game for the rate dialog to be due. */
	private static void launchWhenDue()
	{
		// Seven stored launches become eight, and four days back is past the three-day wait.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameAppRater.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(GameAppRater.KEY_LAUNCH_COUNT, GameAppRater.LAUNCHES_UNTIL_PROMPT).putLong(GameAppRater.KEY_FIRST_LAUNCH, System.currentTimeMillis() - (GameAppRater.DAYS_UNTIL_PROMPT + 1) * 24L * 60 * 60 * 1000).commit();
		launch();
	}

	@Test
	public void rateDialogShowsOnlyWhenDue()
	{
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		launchWhenDue();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void noThanksStopsAsking()
	{
		launchWhenDue();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click left queued on the main thread; reset then makes the null check
		// below see only a dialog from the second launch.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		launchWhenDue();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
