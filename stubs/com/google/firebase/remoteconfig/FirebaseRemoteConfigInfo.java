// Stand-in for Firebase Remote Config's info: the settings in force.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo
{
	private final FirebaseRemoteConfigSettings mSettings;

	FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings)
	{
		mSettings = settings;
	}

	public FirebaseRemoteConfigSettings getConfigSettings()
	{
		return mSettings;
	}
}
