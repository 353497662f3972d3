package org.cocos2dx.cpp;

import android.util.Log;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches AppActivity as its host does, and reads what reached the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
	static ActivityController<AppActivity> launch()
	{
		// Runs the whole start-up through visible, as a launcher would.
		return Robolectric.buildActivity(AppActivity.class).create().start().resume().visible();
	}

	/** Messages logged under tag; "cocos2dcpp" holds what the game's native side received. */
	static List<String> log(String tag)
	{
		// Messages come in logging order.
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}
}
