// Stand-in for Firebase Authentication: the game only gets the instance.
package com.google.firebase.auth;

public class FirebaseAuth
{
	private static final FirebaseAuth sInstance = new FirebaseAuth();

	public static FirebaseAuth getInstance()
	{
		return sInstance;
	}
}
