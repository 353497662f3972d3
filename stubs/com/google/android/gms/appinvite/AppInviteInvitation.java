// Stand-in for Google Play services' AppInviteInvitation: the invite screen's intent, and the ids that it returns.
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public class AppInviteInvitation
{
	public static final String ACTION_INVITE = "com.google.android.gms.appinvite.INVITE";
	public static final String EXTRA_INVITATION_IDS = "com.google.android.gms.appinvite.INVITATION_IDS";

	public static String[] getInvitationIds(int resultCode, Intent result)
	{
		return result.getStringArrayExtra(EXTRA_INVITATION_IDS);
	}

	public static class IntentBuilder
	{
		private final Intent mIntent = new Intent(ACTION_INVITE);

		public IntentBuilder(CharSequence title)
		{
			mIntent.putExtra("title", title);
		}

		public IntentBuilder setMessage(CharSequence message)
		{
			mIntent.putExtra("message", message);
			return this;
		}

		public IntentBuilder setDeepLink(Uri deepLink)
		{
			mIntent.setData(deepLink);
			return this;
		}

		public IntentBuilder setCustomImage(Uri image)
		{
			mIntent.putExtra("customImage", image);
			return this;
		}

		public IntentBuilder setCallToActionText(CharSequence text)
		{
			mIntent.putExtra("callToAction", text);
			return this;
		}

		public Intent build()
		{
			return mIntent;
		}
	}
}
