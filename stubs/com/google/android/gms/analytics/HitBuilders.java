// Stand-in for Google Analytics' HitBuilders: a hit is its parameters.
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public class HitBuilders
{
	public static class AppViewBuilder
	{
		public Map<String, String> build()
		{
			Map<String, String> hit = new TreeMap<>();
			// Real hits use '&'-prefixed keys such as &t; these plain keys exist only here.
			hit.put("type", "appview");
			return hit;
		}
	}

	public static class EventBuilder
	{
		private final Map<String, String> mHit = new TreeMap<>();

		public EventBuilder()
		{
			mHit.put("type", "event");
		}

		public EventBuilder setCategory(String category)
		{
			mHit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action)
		{
			mHit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label)
		{
			mHit.put("label", label);
			return this;
		}

		public Map<String, String> build()
		{
			return mHit;
		}
	}
}
