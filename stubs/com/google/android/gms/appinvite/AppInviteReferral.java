// Stand-in for Google Play services' AppInviteReferral: an invitation's id is an extra of the intent, its deep link the intent's data.
package com.google.android.gms.appinvite;

import android.content.Intent;

public class AppInviteReferral
{
	public static final String EXTRA_INVITATION_ID = "com.google.android.gms.appinvite.INVITATION_ID";

	public static String getDeepLink(Intent intent)
	{
		return intent.getDataString();
	}

	public static String getInvitationId(Intent intent)
	{
		return intent.getStringExtra(EXTRA_INVITATION_ID);
	}
}
