/*
 * Checks what a launched AppActivity does as a whole: its first content child is the game's GL
 * view in immersive mode, the quit dialog's buttons reach the native side, web links open in a
 * browser intent, and the network and country queries answer. IMMERSIVE masks exactly the three
 * system UI flags, so other flags on the view do not affect the comparisons.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LaunchTest extends GameTestBase
{
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

	@Test
	public void launchShowsTheGameImmersiveAndRunsTheLifecycle()
	{
		ActivityController<AppActivity> controller = launch();
		AppActivity activity = controller.get();
		View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(game instanceof Cocos2dxGLSurfaceView);
		assertEquals(IMMERSIVE, game.getSystemUiVisibility() & IMMERSIVE);
		// Clearing the flags and then gaining focus shows immersive mode is restored on focus, not
		// only set once at launch.
		game.setSystemUiVisibility(0);
		activity.onWindowFocusChanged(true);
		assertEquals(IMMERSIVE, game.getSystemUiVisibility() & IMMERSIVE);
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void quitDialogReachesTheGameAndBackKeyDoesNothing()
	{
		AppActivity activity = launch().get();
		AppActivity.backButtonClicked();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppActivity.backButtonClicked();
		// The positive button sends quitGame and the negative one resumeGame, so these are the
		// last two native calls in that order.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> game = log("cocos2dcpp");
		assertEquals(Arrays.asList("quitGame()", "resumeGame()"), game.subList(game.size() - 2, game.size()));
		// The back key leaves the activity running rather than finishing it.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void webPagesOpenInTheBrowser()
	{
		AppActivity activity = launch().get();
		AppActivity.openWebURL("https://example.com/a");
		AppActivity.openURL("https://example.com/b");
		// The intents are read in the reverse of the order they were started, openURL's first.
		for (String url : new String[] { "https://example.com/b", "https://example.com/a" })
		{
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW + " " + url, intent.getAction() + " " + intent.getDataString());
		}
	}

	@Test
	public void networkAndCountry()
	{
		AppActivity activity = launch().get();
		assertTrue(AppActivity.isInternetConnected());
		// A null active network is what the shadow reports as no connection.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(AppActivity.isInternetConnected());
		assertEquals(Locale.getDefault().getCountry(), AppActivity.getCurrentCountry());
	}
}
