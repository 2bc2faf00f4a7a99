/*
 * Builds and posts a single notification from the values passed to the constructor, then logs a
 * push_data_show analytics event carrying the detail bundle. On Android O and later it first
 * creates the push channel. The tap target is wrapped in a PendingIntent whose request code is the
 * notification id.
 */
package com.zallario.fapi.wcpredictor.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.zallario.fapi.wcpredictor.R;
import com.zallario.fapi.wcpredictor.ui.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shows one push as a notification. A tap opens its url when it has one, otherwise the app with
 * the push's extras.
 */
class Notificator {
    /**
     * The same id names the channel and is passed to NotificationCompat.Builder, so the two must
     * match for the notification to appear on O and later.
     */
    private static final String CHANNEL_ID = "push";

    private final Context context;
    private final int id;
    private final String title;
    private final String message;
    private final String url;
    private final Bitmap icon;
    private final Bundle openExtras;
    private final Bundle detail;

    Notificator(Context context, int id, String title, String message, String url, Bitmap icon,
                Bundle openExtras, Bundle detail, int type) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.message = message;
        this.url = url;
        this.icon = icon;
        this.openExtras = openExtras;
        this.detail = detail;
    }

    void showPush() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps a single channel, so this runs on
            // every show.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.APP_NAME), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent;
        // A null or empty url falls through to opening MainActivity with openExtras attached.
        if (url != null && !url.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(context, MainActivity.class).putExtras(openExtras);
        }
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the notification id as the request code keeps each notification's PendingIntent
        // distinct, and FLAG_UPDATE_CURRENT refreshes the extras when the same id comes back.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Posting with an id that is already shown replaces that notification instead of adding a
        // second one.
        manager.notify(id, builder.build());
        // The event is logged each time a notification is shown, with detail as its parameters.
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("push_data_show", detail);
    }
}
