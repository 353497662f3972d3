package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game's activity as its host would, with the log on stdout: mvn test -Dtest=StartGame */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
	@Test
	public void start()
	{
		// Set before the build so that the start-up log reaches stdout.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).create().start().resume().visible();
	}
}
