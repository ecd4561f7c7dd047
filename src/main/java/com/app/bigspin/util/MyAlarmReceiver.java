/*
 * Schedules a one-shot wake-up alarm and, when its broadcast arrives, posts a notification that
 * opens the app's launch screen. setAlarm and stopAlarm both get their PendingIntent from
 * alarmIntent, so a later setAlarm replaces an alarm still pending and stopAlarm cancels it.
 */
package com.app.bigspin.util;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.app.bigspin.R;

/**
 * Tells the user, with a notification, that the spins are back once the 10-minute spin lock ends.
 */
public class MyAlarmReceiver extends BroadcastReceiver {

    /**
     * 10 × 60 × 1000 = 600,000 ms, so setAlarm at time t fires at t + 600,000.
     */
    private static final long SPIN_LOCK = 10 * 60 * 1000;
    private static final String CHANNEL_ID = "spin";

    public static void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + SPIN_LOCK, alarmIntent(context));
    }

    public static void stopAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context));
    }

    private static PendingIntent alarmIntent(Context context) {
        // Request code 0 and the same explicit intent give equal PendingIntents on every call,
        // which is how cancel and replacement find the earlier alarm.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, MyAlarmReceiver.class), 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, notifications need a channel; creating one that already exists
            // changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Spins", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fixed id 1 replaces any earlier notification from here; setAutoCancel dismisses it on
        // tap.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.menu_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Your spins are ready. Spin now!")
                .setContentIntent(PendingIntent.getActivity(context, 0, launch, 0))
                .setAutoCancel(true)
                .build());
    }
}
