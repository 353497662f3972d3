// Stand-in for Google Play services' AppInviteInvitationResult.
package com.google.android.gms.appinvite;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class AppInviteInvitationResult
{
	private final Status mStatus;
	private final Intent mInvitationIntent;

	AppInviteInvitationResult(Status status, Intent invitationIntent)
	{
		mStatus = status;
		mInvitationIntent = invitationIntent;
	}

	public Status getStatus()
	{
		return mStatus;
	}

	public Intent getInvitationIntent()
	{
		return mInvitationIntent;
	}
}
