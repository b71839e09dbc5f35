/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming messages into system
 * notifications. For each message it first sets the bitmap field from the optional IMG entry in
 * the data payload, downloading the image when a URL is given. Then, only if the message carries a
 * notification with both a title and a body, it calls sendNotification, which posts a notification
 * that reopens MainActivity, with the bitmap as large icon when one was loaded. Token refreshes
 * are logged and handed to sendRegistrationToServer.
 */
package com.sollaren.allstarsolutions.Fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sollaren.allstarsolutions.MainActivity;
import com.sollaren.allstarsolutions.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Rewritten on every message before use: it holds the decoded image, or null when IMG is
     * absent, empty or fails to load.
     */
    private Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // The image comes from the data payload, not the notification payload; a missing key and
        // an empty value both leave no large icon.
        if (remoteMessage.getData().get("IMG") != null) {

            if (remoteMessage.getData().get("IMG").equals("")) {
                bitmap = null;
            } else {
                // Only spaces are percent-encoded, so "a b.png" becomes "a%20b.png". The fetch is
                // synchronous, which works because FirebaseMessagingService calls
                // onMessageReceived off the main thread.
                bitmap = getBitmapFromUrl(remoteMessage.getData().get("IMG").replaceAll(" ", "%20"));
            }

        } else {
            bitmap = null;
        }

        // Data-only messages, and notifications missing a title or body, post nothing, even though
        // the image was already downloaded.
        if (remoteMessage.getNotification() != null) {

            if (remoteMessage.getNotification().getTitle() != null && remoteMessage.getNotification().getBody() != null) {

                sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), bitmap, "");

                return;
            }

        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.e(TAG, "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * A non-null largeIcon becomes the notification's large icon.
     */
    private void sendNotification(String title, String body, Bitmap largeIcon, String height) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity, so a tap returns to it.
        // FLAG_ONE_SHOT lets the pending intent fire once, and FLAG_IMMUTABLE is required on
        // Android 12 and later.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Both branches build the same notification; only this one adds setLargeIcon.
        if (largeIcon != null) {
            String channelId = getString(R.string.default_notification_channel_id);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(largeIcon)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setSummaryText("+ Click +")
                            .setBigContentTitle(title)
                            .bigText(body))
                    ;

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(channelId,"openAudition", NotificationManager.IMPORTANCE_DEFAULT);

            // Recreating an existing channel changes only its name and description; importance and
            // sound stay as first set, so calling this on every post does no harm.
            manager.createNotificationChannel(channel);

            // The fixed id 0 makes each new message replace the notification already shown instead
            // of stacking.
            manager.notify(0, builder.build());

        } else {

            String channelId = getString(R.string.default_notification_channel_id);

            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(uri)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setSummaryText("+ Click +")
                            .setBigContentTitle(title)
                            .bigText(body))
            ;

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel(channelId,"openAudition", NotificationManager.IMPORTANCE_DEFAULT);

            manager.createNotificationChannel(channel);

            manager.notify(0, builder.build());
        }
    }

    /**
     * Connects to the URL, decodes the response stream with BitmapFactory and returns the bitmap.
     * A malformed URL or a connection or read failure lands in the catch and yields null, and
     * decodeStream also returns null for bytes it cannot decode.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

}
