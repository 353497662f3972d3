/*
 * Builds one AdMob banner and pins it to the bottom centre of a full-screen RelativeLayout laid
 * over the activity's content, then starts loading an ad while the banner stays gone. The
 * constructor keeps the activity and the view in static fields, so it must run before
 * displayBannerAds, hideBannerAds or getmAdView. The two static calls route their visibility
 * change to the UI thread through that activity.
 */
package com.nidogames.Game.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.casualappss.CandyCrunch.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** The AdMob banner, at the bottom of a layout laid over the game's view; hidden until the game shows it. */
public class GameAds
{
	private static Activity mActivity;
	private static AdView mAdView;

	public GameAds(Activity activity, RelativeLayout layout)
	{
		mActivity = activity;
		mAdView = new AdView(activity);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(activity.getString(R.string.banner_admob_id));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(mAdView, params);
		// The layout is added as extra content matching the parent, so ALIGN_PARENT_BOTTOM puts
		// the banner at the bottom of the whole screen.
		activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mAdView.loadAd(new AdRequest.Builder().build());
		mAdView.setVisibility(View.GONE);
	}

	public static void displayBannerAds()
	{
		setBannerVisibility(View.VISIBLE);
	}

	public static void hideBannerAds()
	{
		setBannerVisibility(View.GONE);
	}

	private static void setBannerVisibility(final int visibility)
	{
		// View changes belong on the UI thread; runOnUiThread runs the change at once when already
		// there and posts it otherwise.
		mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				mAdView.setVisibility(visibility);
			}
		});
	}

	public static AdView getmAdView()
	{
		return mAdView;
	}
}
