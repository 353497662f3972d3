// Stand-in for Firebase Storage: the bucket is a local folder named by the system property firebase.storage.dir.
package com.google.firebase.storage;

public class FirebaseStorage
{
	public static final String BUCKET_DIR = "firebase.storage.dir";
	private static final FirebaseStorage sInstance = new FirebaseStorage();

	public static FirebaseStorage getInstance()
	{
		return sInstance;
	}

	public StorageReference getReference()
	{
		return new StorageReference("");
	}
}
