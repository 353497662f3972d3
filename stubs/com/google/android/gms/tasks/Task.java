// Stand-in for Google Play services' Task: the stand-ins' work is done when the task is made, so every listener is called at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T>
{
	private final T mResult;
	private final Exception mException;

	public Task(T result, Exception exception)
	{
		mResult = result;
		mException = exception;
	}

	public boolean isSuccessful()
	{
		return mException == null;
	}

	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener)
	{
		// The activity is ignored; the real Task removes the listener when that activity stops.
		listener.onComplete(this);
		return this;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener)
	{
		if (mException == null)
		{
			listener.onSuccess(mResult);
		}
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener)
	{
		if (mException != null)
		{
			listener.onFailure(mException);
		}
		return this;
	}
}
