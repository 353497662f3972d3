// Stand-in for Google Play services' Status: success or not.
package com.google.android.gms.common.api;

public class Status
{
	private final boolean mSuccess;

	public Status(boolean success)
	{
		mSuccess = success;
	}

	public boolean isSuccess()
	{
		return mSuccess;
	}

	@Override
	public String toString()
	{
		return mSuccess ? "Status{SUCCESS}" : "Status{FAILURE}";
	}
}
