/*
 * Feeds purchase-flow results under 10001, QuizGameInApp.RC_REQUEST, to
 * AppActivity.onActivityResult and checks the native log: only response 0 with readable purchase
 * data reaches the game, as onPurchaseSuccess with the productId.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class PurchaseTest extends GameTestBase
{
	private static Intent purchase(int response)
	{
		return new Intent().putExtra("RESPONSE_CODE", response).putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"coins_100\",\"purchaseState\":0}").putExtra("INAPP_DATA_SIGNATURE", "signature");
	}

	@Test
	public void boughtItemReachesTheGame()
	{
		AppActivity activity = launch().get();
		activity.onActivityResult(10001, Activity.RESULT_OK, purchase(0));
		assertTrue(log("cocos2dcpp").contains("onPurchaseSuccess(coins_100)"));
	}

	@Test
	public void cancelledOrFailedPurchaseGivesNothing()
	{
		AppActivity activity = launch().get();
		// A cancel becomes IABHELPER_USER_CANCELLED and response 7 is passed on with no sku, so
		// neither is reported as a success.
		activity.onActivityResult(10001, Activity.RESULT_CANCELED, null);
		activity.onActivityResult(10001, Activity.RESULT_OK, purchase(7));
		for (String call : log("cocos2dcpp"))
		{
			assertFalse(call, call.startsWith("onPurchaseSuccess"));
		}
	}
}
