/*
 * Checks that fireLocalNotification schedules an RTC_WAKEUP alarm the given number of seconds
 * ahead in both its one-argument and six-argument forms, that firing the alarm reaches LocalNotif
 * and posts a notification that opens AppActivity, and that cancelLocalNotification removes the
 * alarm of one id. Alarms are read and fired through Robolectric's AlarmManager shadow.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class LocalNotificationTest extends GameTestBase
{
	private static ShadowAlarmManager alarms(Context context)
	{
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * The trigger must fall between the time before scheduling plus the delay and now plus the
	 * delay plus 1000 ms, the extra second covering time spent between scheduling and checking.
	 */
	private static void assertScheduledIn(ScheduledAlarm alarm, long delayMillis, long before)
	{
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertTrue(alarm.triggerAtTime >= before + delayMillis);
		assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + delayMillis + 1000);
	}

	@Test
	public void bothFormsScheduleTheAlarmSecondsFromNow()
	{
		AppActivity activity = launch().get();
		long before = System.currentTimeMillis();
		AppActivity.fireLocalNotification(2.5f);
		assertScheduledIn(alarms(activity).getNextScheduledAlarm(), 2500, before);
		// 90.5 seconds gives 90,500 ms, so fractions of a second are kept.
		AppActivity.fireLocalNotification(90.5f, 1, "Come back!", "Daily", true, 7);
		assertScheduledIn(alarms(activity).getNextScheduledAlarm(), 90500, before);
	}

	@Test
	public void firedAlarmPostsTheNotification()
	{
		AppActivity activity = launch().get();
		AppActivity.fireLocalNotification(1f, 1, "Old text", "Old", false, 3);
		// Both calls share the last argument, and the alarm fired carries the second call's title
		// and text.
		AppActivity.fireLocalNotification(1f, 1, "Your lives are full", "Lives", false, 3);
		alarms(activity).fireAlarm(alarms(activity).peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Lives", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your lives are full", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void cancelRemovesOnlyThatAlarm()
	{
		AppActivity activity = launch().get();
		AppActivity.fireLocalNotification(60f, 1, "a", "A", false, 1);
		AppActivity.fireLocalNotification(120f, 1, "b", "B", false, 2);
		// Cancelling id 1 leaves only the id 2 alarm, found by its title extra "B".
		AppActivity.cancelLocalNotification(1);
		assertEquals(1, alarms(activity).getScheduledAlarms().size());
		assertEquals("B", shadowOf(alarms(activity).getNextScheduledAlarm().operation).getSavedIntent().getStringExtra("NOTIFICATION_TITLE"));
	}
}
