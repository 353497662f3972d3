// Stand-in for Google Mobile Ads' rewarded video: a load with an ad unit id succeeds; show() plays a blank ad to its end.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
	private RewardedVideoAdListener mListener;

	public void setUserId(String userId) {}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
	{
		mListener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request)
	{
		Log.i("Ads", "rewarded video load: " + adUnitId);
		if (adUnitId == null || adUnitId.isEmpty())
		{
			mListener.onRewardedVideoAdFailedToLoad(1);
		}
		else
		{
			mListener.onRewardedVideoAdLoaded();
		}
	}

	public void show()
	{
		// Every callback runs at once here, not during real playback.
		mListener.onRewardedVideoAdOpened();
		mListener.onRewardedVideoStarted();
		mListener.onRewardedVideoCompleted();
		mListener.onRewarded(new RewardItem());
		mListener.onRewardedVideoAdClosed();
	}
}
