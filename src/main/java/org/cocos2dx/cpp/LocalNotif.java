/*
 * Builds and posts a notification from the title and message extras of the broadcast it receives,
 * falling back to the app's label when no title was sent. Every notification uses the same id, so
 * a new one replaces any still showing; tapping it dismisses it and starts AppActivity.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the alarms of fireLocalNotification and shows their notification, which opens the game. */
public class LocalNotif extends BroadcastReceiver
{
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String title = intent.getStringExtra("NOTIFICATION_TITLE");
		if (title == null)
		{
			title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		}
		// A receiver's context is not an activity, so starting one from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		Intent open = new Intent(context, AppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(intent.getStringExtra("NOTIFICATION_MSG")).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
	}
}
