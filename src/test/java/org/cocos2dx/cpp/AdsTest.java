/*
 * Checks the ads calls of a launched AppActivity: the banner's visibility, which interstitial ad
 * unit each display uses and the impression count saved for it, and which rewarded-video calls
 * reach the game's native side. goOffline clears the active network in Robolectric's
 * ConnectivityManager shadow, so the same calls can be shown to do nothing without a connection.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import com.casualappss.CandyCrunch.R;
import com.nidogames.Game.ads.GameAds;

import org.junit.Test;

import java.util.Arrays;

public class AdsTest extends GameTestBase
{
	private static void goOffline(AppActivity activity)
	{
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void bannerShowsAndHidesOnlyOnline()
	{
		AppActivity activity = launch().get();
		// After launch the banner is loaded but GONE, as GameAds leaves it.
		assertEquals(View.GONE, GameAds.getmAdView().getVisibility());
		AppActivity.displayAdmobBaner();
		assertEquals(View.VISIBLE, GameAds.getmAdView().getVisibility());
		AppActivity.hideAdmobBaner();
		assertEquals(View.GONE, GameAds.getmAdView().getVisibility());
		goOffline(activity);
		AppActivity.displayAdmobBaner();
		// With no network the display call leaves the banner hidden.
		assertEquals(View.GONE, GameAds.getmAdView().getVisibility());
	}

	@Test
	public void interstitialRotatesAdUnitsByImpressionCount()
	{
		AppActivity activity = launch().get();
		SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
		// The third ad unit id is read from preferences under this key, so seeding it fixes the
		// last expected id.
		prefs.edit().putString("fullscreenId3", "third").commit();
		String first = activity.getString(R.string.interstitial_admob_id);
		String temp = activity.getString(R.string.interstitial_admob_id_temp);
		for (int i = 0; i < 4; i++)
		{
			AppActivity.displayAdmobInterstitial();
		}
		// Each call shows the ad that the call before it loaded: counts 1, 2, 3 pick ids 1, 2, 3.
		assertEquals(Arrays.asList("interstitial shown: " + first, "interstitial shown: " + first, "interstitial shown: " + temp, "interstitial shown: third"), log("Ads").subList(1, 5));
		String key = activity.getString(R.string.interstitial_admob_ad_key);
		// Four online displays leave the count at 5; the offline call below adds neither a log
		// line nor an impression.
		assertEquals(5, prefs.getInt(key, 0));
		goOffline(activity);
		AppActivity.displayAdmobInterstitial();
		assertEquals(5, log("Ads").size());
		assertEquals(5, prefs.getInt(key, 0));
	}

	@Test
	public void rewardedVideoTellsTheGame()
	{
		AppActivity activity = launch().get();
		AppActivity.loadRewardedAd();
		// The first entry matches what launch alone sends in the last test; a failed load with
		// code 3 then adds one more not-ready call as the fifth entry.
		assertEquals(Arrays.asList("onAdColonyAdStatus(true)", "onAdColonyAdFinished()", "onAdColonyAdFinished()", "onAdColonyAdNotReady()"), log("cocos2dcpp"));
		activity.onRewardedVideoAdFailedToLoad(3);
		assertEquals("onAdColonyAdNotReady()", log("cocos2dcpp").get(4));
	}

	@Test
	public void launchReportsTheAdColonyZoneAvailable()
	{
		launch();
		assertEquals("onAdColonyAdStatus(true)", log("cocos2dcpp").get(0));
	}
}
