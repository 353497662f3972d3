// Stand-in for Google Play services' App Invites: an invitation is there when the launching intent carries one.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class AppInvite
{
	public static final Api API = new Api();

	public static class AppInviteApi
	{
		public static PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity, boolean autoLaunchDeepLink)
		{
			Intent intent = activity.getIntent();
			boolean invited = intent != null && AppInviteReferral.getInvitationId(intent) != null;
			// autoLaunchDeepLink is ignored; the real API can launch the deep link.
			return new PendingResult<>(new AppInviteInvitationResult(new Status(invited), invited ? intent : null));
		}
	}
}
