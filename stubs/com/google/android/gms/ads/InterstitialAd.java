// Stand-in for Google Mobile Ads' interstitial: a load with an ad unit id succeeds, and show() logs that id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId)
	{
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		// Loaded at once, unlike the real asynchronous load.
		mLoaded = mAdUnitId != null && !mAdUnitId.isEmpty();
	}

	public boolean isLoaded()
	{
		return mLoaded;
	}

	public void show()
	{
		Log.i("Ads", "interstitial shown: " + mAdUnitId);
		mLoaded = false;
	}
}
