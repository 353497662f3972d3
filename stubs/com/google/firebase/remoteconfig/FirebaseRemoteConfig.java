// Stand-in for Firebase Remote Config: the server is a local defaultsMap XML file named by the system property firebase.remoteconfig.file.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.util.Xml;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig
{
	public static final String SERVER_FILE = "firebase.remoteconfig.file";
	private static final FirebaseRemoteConfig sInstance = new FirebaseRemoteConfig();

	private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();
	private Map<String, String> mDefaults = new HashMap<>();
	private Map<String, String> mFetched;
	private Map<String, String> mActive = new HashMap<>();

	public static FirebaseRemoteConfig getInstance()
	{
		return sInstance;
	}

	public void setConfigSettings(FirebaseRemoteConfigSettings settings)
	{
		mSettings = settings;
	}

	public FirebaseRemoteConfigInfo getInfo()
	{
		return new FirebaseRemoteConfigInfo(mSettings);
	}

	public void setDefaults(int resourceId)
	{
		try
		{
			Context context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
			mDefaults = read(context.getResources().getXml(resourceId));
		} catch (Exception e)
		{
			throw new IllegalStateException("defaults not read", e);
		}
	}

	/**
	 * cacheExpirationSeconds is ignored: each call rereads the file at once, where the real fetch
	 * serves cached values until they expire.
	 */
	public Task<Void> fetch(long cacheExpirationSeconds)
	{
		String file = System.getProperty(SERVER_FILE);
		try
		{
			if (file == null)
			{
				throw new FileNotFoundException(SERVER_FILE + " is not set");
			}
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new FileReader(file));
			mFetched = read(parser);
			return new Task<>(null, null);
		} catch (Exception e)
		{
			return new Task<>(null, e);
		}
	}

	public boolean activateFetched()
	{
		if (mFetched == null)
		{
			return false;
		}
		mActive = mFetched;
		mFetched = null;
		return true;
	}

	public String getString(String key)
	{
		String value = mActive.containsKey(key) ? mActive.get(key) : mDefaults.get(key);
		return value == null ? "" : value;
	}

	public double getDouble(String key)
	{
		try
		{
			return Double.parseDouble(getString(key));
		} catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public boolean getBoolean(String key)
	{
		// Only "true", in any case, gives true here; the real getBoolean also accepts values such
		// as 1, yes and on.
		return Boolean.parseBoolean(getString(key));
	}

	/** Reads a defaultsMap: entry elements, each with a key and a value. */
	private static Map<String, String> read(XmlPullParser parser) throws Exception
	{
		Map<String, String> values = new HashMap<>();
		String key = null;
		String text = "";
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
		{
			if (event == XmlPullParser.START_TAG)
			{
				text = "";
			}
			else if (event == XmlPullParser.TEXT)
			{
				text = parser.getText().trim();
			}
			else if (event == XmlPullParser.END_TAG && parser.getName().equals("key"))
			{
				key = text;
			}
			else if (event == XmlPullParser.END_TAG && parser.getName().equals("value"))
			{
				values.put(key, text);
			}
		}
		return values;
	}
}
