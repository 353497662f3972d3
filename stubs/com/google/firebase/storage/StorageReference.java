// Stand-in for Firebase Storage's StorageReference: a path in the local bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference
{
	private final String mPath;

	StorageReference(String path)
	{
		mPath = path;
	}

	public StorageReference child(String path)
	{
		return new StorageReference(mPath.isEmpty() ? path : mPath + "/" + path);
	}

	/**
	 * Copies at once, before any listener is added; the real download runs in the background.
	 */
	public FileDownloadTask getFile(File destination)
	{
		String bucket = System.getProperty(FirebaseStorage.BUCKET_DIR);
		File object = new File(bucket == null ? "" : bucket, mPath);
		try
		{
			if (bucket == null || !object.isFile())
			{
				throw new FileNotFoundException("no object at " + mPath);
			}
			Files.copy(object.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(), null);
		} catch (Exception e)
		{
			return new FileDownloadTask(null, e);
		}
	}
}
