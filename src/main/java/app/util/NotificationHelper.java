/*
 * Builds and posts local notifications on one shared channel id. On Android O and later,
 * createChannel registers that channel with high importance, lights, vibration, a badge and the
 * default notification sound. showNotification posts a plain title-and-body notification that
 * opens a PendingIntent; showDocumentNotification posts one with custom collapsed and expanded
 * layouts. The NotificationManager is fetched lazily and cached in a field that both methods
 * share.
 */
package app.util;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.muehlemann.evveria.app.R;

public class NotificationHelper extends ContextWrapper {

    private static final String CHANNEL_ID  = "EvveRia";
    private NotificationManager notificationManager;

    public NotificationHelper(Application base) {
        super(base);
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Channel settings take effect when the channel is first created on the device. Below Android
     * O there are no channels, so this does nothing.
     */
    public void createChannel()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(true);
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);

            getNotificationManager().createNotificationChannel(mChannel);
        }
    }

    public void showNotification(PendingIntent pending_intent, String contentText, String body, boolean withSound) {

        // Keeps only the low 8 bits of the clock, giving ids from 0 to 255. A later notification
        // that lands on the same id replaces an earlier one that is still showing.
        int NOTIFICATION_ID = (int) (System.currentTimeMillis() & 0xFF);

        Log.d("Notification", "onMessageReceived " + contentText);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setAutoCancel dismisses the notification when the user taps it and the content intent
        // fires.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.evveria_notification)
                .setContentTitle(contentText)
                .setChannelId("EvveRia")
                .setBadgeIconType(Notification.PRIORITY_MAX)
                .setContentIntent(pending_intent)
                .setAutoCancel(true)
                .setPriority(Notification.VISIBILITY_PUBLIC)
                .setContentText(body);

        // Sound set on the builder matters before Android O; from O onward, the channel's sound
        // setting applies.
        if (withSound) {
            builder.setSound(alarmSound);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setPriority(4);
        }

        Notification notification = builder.build();
        getNotificationManager().notify(NOTIFICATION_ID, notification);
    }

    /**
     * Puts body into both the collapsed and expanded custom layouts. The decorated style keeps the
     * system header and icon around them.
     */
    public void showDocumentNotification(Spanned body) {

        String contentTitle = getString(R.string.congratulation);
        String contentText = getString(R.string.we_receive_document);


        RemoteViews rv_small = new RemoteViews(getPackageName(), R.layout.notification_document_small);
        rv_small.setTextViewText(R.id.text_congratulation_subtitle, body);

        RemoteViews rv_big = new RemoteViews(getPackageName(), R.layout.notification_document_large);
        rv_big.setTextViewText(R.id.text_congratulation_subtitle, body);

        // Uses the same 0–255 id scheme as showNotification.
        int mNotificationId = (int) (System.currentTimeMillis() & 0xFF);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.evveria_notification)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(rv_small)
                .setCustomBigContentView(rv_big);

        Notification manyViews = builder.build();

        // Registers the channel before posting, so the notification has a channel on O and later
        // even if createChannel was never called. Unlike createChannel, this sets no custom sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.enableVibration(true);
            mChannel.setShowBadge(true);

            getNotificationManager().createNotificationChannel(mChannel);
        }

        getNotificationManager().notify(mNotificationId, manyViews);

    }
}
