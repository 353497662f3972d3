package com.nidogames.Game.inappbilling;

import android.app.Activity;
import android.util.Log;

import com.nidogames.Game.inappbilling.utils.IabHelper;

import org.cocos2dx.cpp.AppActivity;

/** The game's in-app purchases: an item bought through the purchase flow is handed to the game. */
public class QuizGameInApp
{
	/** Request code of the purchase flow, which AppActivity forwards to the helper. */
	public static final int RC_REQUEST = 10001;
	private static final String TAG = "QuizGameInApp";

	public QuizGameInApp(Activity activity)
	{
	}

	/**
	 * Builds a new helper on each call; only a helper that is passed the activity results hears
	 * about the purchase.
	 */
	public IabHelper init()
	{
		return new IabHelper(RC_REQUEST, new IabHelper.OnIabPurchaseFinishedListener()
		{
			@Override
			public void onIabPurchaseFinished(int response, String sku)
			{
				Log.d(TAG, "Purchase finished: " + response + ", " + sku);
				// Only a success reaches the game; any failure code is logged and dropped.
				if (response == IabHelper.BILLING_RESPONSE_RESULT_OK)
				{
					AppActivity.purchaseSucces(sku);
				}
			}
		});
	}
}
