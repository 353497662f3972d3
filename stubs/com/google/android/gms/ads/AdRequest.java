// Stand-in for Google Mobile Ads' AdRequest: the stand-in ads need nothing from it.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest
{
	public static class Builder
	{
		/**
		 * Extras are dropped here; the real builder passes them on to the adapter.
		 */
		public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
