// Stand-in for Google Play services' PendingResult: the result is there at once and goes to the callback.
package com.google.android.gms.common.api;

public class PendingResult<R>
{
	private final R mResult;

	public PendingResult(R result)
	{
		mResult = result;
	}

	public void setResultCallback(ResultCallback<? super R> callback)
	{
		// Called at once here, not later as in the real API.
		callback.onResult(mResult);
	}
}
