/*
 * Builds a messaging-event intent from system properties, starts MyFirebaseMessagingService with
 * it under Robolectric, then polls the NotificationManager shadow for notification id 0. When one
 * appears it prints the notification's channel, title, text, whether it has a large icon and the
 * activity its tap opens, then fires its content intent; otherwise it prints that none was posted.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sollaren.allstarsolutions.Fcm.MyFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the push sender's part: delivers one message, made from -Dpush.title, -Dpush.body and
 * -Dpush.data (key=value pairs split by ';', e.g. IMG=https://...), to the app's messaging service
 * through the Firebase stand-in, prints the notification it posted and taps it.
 */
public class PushExample implements Runnable {
    @Override
    public void run() {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        if (System.getProperty("push.title") != null) {
            message.putExtra(RemoteMessage.EXTRA_TITLE, System.getProperty("push.title"));
        }
        if (System.getProperty("push.body") != null) {
            message.putExtra(RemoteMessage.EXTRA_BODY, System.getProperty("push.body"));
        }
        for (String entry : System.getProperty("push.data", "").split(";")) {
            if (entry.contains("=")) {
                message.putExtra(entry.substring(0, entry.indexOf('=')), entry.substring(entry.indexOf('=') + 1));
            }
        }
        // create() runs onCreate, and startCommand(0, 1) delivers the intent with flags 0 and
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // At most 100 polls with 50 ms sleeps gives work on other threads about five seconds to
        // post the notification.
        for (int i = 0; i < 100 && posted == null; i++) {
            posted = shadowOf(manager).getNotification(0);
            sleep(50);
        }
        if (posted == null) {
            System.out.println("== no notification posted");
            return;
        }
        System.out.println("== notification 0 on channel " + posted.getChannelId());
        System.out.println("title: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println("text: " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println("large icon: " + (posted.getLargeIcon() != null));
        System.out.println("tap opens: " + shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        try {
            posted.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it; the polling loop keeps going.
            Thread.currentThread().interrupt();
        }
    }
}
