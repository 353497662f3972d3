package com.nidogames.Game.inappbilling.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the result of Google Play's in-app billing purchase flow and reports it to a listener. */
public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_USER_CANCELLED = -1005;

	public interface OnIabPurchaseFinishedListener
	{
		/** response is BILLING_RESPONSE_RESULT_OK with the item's sku, or a failure's code with no sku. */
		void onIabPurchaseFinished(int response, String sku);
	}

	private final int mRequestCode;
	private final OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(int requestCode, OnIabPurchaseFinishedListener listener)
	{
		mRequestCode = requestCode;
		mPurchaseListener = listener;
	}

	/** Returns false when requestCode is not the purchase flow's; else reports the purchase or its failure. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != mRequestCode)
		{
			return false;
		}
		// This default stands when resultCode is not RESULT_OK or data is null.
		int response = resultCode == Activity.RESULT_CANCELED ? IABHELPER_USER_CANCELLED : IABHELPER_BAD_RESPONSE;
		String sku = null;
		if (resultCode == Activity.RESULT_OK && data != null)
		{
			// A missing RESPONSE_CODE extra counts as success.
			response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			Log.d("IabHelper", "Purchase data: " + purchaseData + ", signature: " + data.getStringExtra("INAPP_DATA_SIGNATURE"));
			// A success without purchase data is turned into IABHELPER_BAD_RESPONSE.
			if (response == BILLING_RESPONSE_RESULT_OK && purchaseData == null)
			{
				response = IABHELPER_BAD_RESPONSE;
			}
			else if (response == BILLING_RESPONSE_RESULT_OK)
			{
				try
				{
					// getString throws JSONException when productId is missing, so that also
					// becomes a bad response.
					sku = new JSONObject(purchaseData).getString("productId");
				} catch (JSONException e)
				{
					response = IABHELPER_BAD_RESPONSE;
				}
			}
		}
		// Called exactly once per matching request; sku stays null unless response is
		// BILLING_RESPONSE_RESULT_OK.
		mPurchaseListener.onIabPurchaseFinished(response, sku);
		return true;
	}
}
