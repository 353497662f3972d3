// Stand-in for Google Mobile Ads' banner view: once loaded it shows a plain grey placeholder of the ad's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private AdSize mAdSize = AdSize.BANNER;
	private String mAdUnitId;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize adSize)
	{
		mAdSize = adSize;
	}

	public void setAdUnitId(String adUnitId)
	{
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request)
	{
		// No request is made; the real loadAd fetches asynchronously.
		setBackgroundColor(Color.LTGRAY);
		Log.i("Ads", "banner loaded: " + mAdUnitId);
	}

	public void pause() {}

	public void destroy() {}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (mAdSize.mWidth * density), widthSpec), resolveSize((int) (mAdSize.mHeight * density), heightSpec));
	}
}
