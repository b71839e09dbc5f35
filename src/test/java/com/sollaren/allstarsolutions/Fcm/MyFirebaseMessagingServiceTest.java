/*
 * Delivers push messages to MyFirebaseMessagingService the way the messaging library does, as an
 * ACTION_MESSAGING_EVENT intent started on the service, and reads back notification id 0. deliver
 * waits for the service to stop itself, which is how each test knows its work has finished,
 * including any image download. A message with a title and body posts a notification that opens
 * MainActivity, a data-only message posts nothing, and an IMG address adds a large icon only when
 * it serves an image.
 */
package com.sollaren.allstarsolutions.Fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sollaren.allstarsolutions.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * NATIVE graphics makes Bitmap encoding and decoding real. The served PNG therefore comes back as
 * an 8-pixel-wide bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messageWithTitleAndBodyPostsNotificationThatOpensMainActivity() throws Exception {
        Notification posted = deliver("Sale", "Half price today", null);
        // The channel id, title and text are checked on the posted notification. With no IMG, the
        // notification must have no large icon.
        assertEquals("allstarsolutions_push", posted.getChannelId());
        assertEquals("Sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(posted.getLargeIcon());
        // The intent saved in contentIntent is what a tap sends, and it must open MainActivity.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        Context app = RuntimeEnvironment.getApplication();
        // The manifest must resolve the messaging event intent for this package to this service,
        // since that intent is how the messaging library reaches it.
        Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);
    }

    @Test
    public void dataOnlyMessagePostsNothing() throws Exception {
        // Without a title and body only data fields are sent, so notification 0 must stay null.
        assertNull(deliver(null, null, null));
    }

    @Test
    public void imageAddressGivesLargeIconOnlyWhenItServesAnImage() throws Exception {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port. Only the path "/push image.png", with a
        // space, gets the PNG and a 200; any other path gets a 404 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/push image.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(found ? png.toByteArray() : new byte[0]);
            }
        });
        server.start();
        try {
            String base = "http://localhost:" + server.getAddress().getPort() + "/";
            // getPath hands the handler the decoded path. So the icon appears only if the service
            // sends a valid request for an address that contains a space.
            Icon served = deliver("Photo", "New picture", base + "push image.png").getLargeIcon();
            assertEquals(8, ((BitmapDrawable) served.loadDrawable(RuntimeEnvironment.getApplication())).getBitmap().getWidth());
            // A 404 must still post the notification, just without a large icon.
            assertNull(deliver("Photo", "Missing picture", base + "missing.png").getLargeIcon());
        } finally {
            server.stop(0);
        }
    }

    /** Delivers one message as the push service does and returns notification 0, if posted. */
    private static Notification deliver(String title, String body, String img) throws InterruptedException {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        // Title and body are put only as a pair, so a null title gives a data-only message.
        if (title != null) {
            message.putExtra(RemoteMessage.EXTRA_TITLE, title);
            message.putExtra(RemoteMessage.EXTRA_BODY, body);
        }
        // IMG and campaign go in as data fields on every message. IMG may be null.
        message.putExtra("IMG", img);
        message.putExtra("campaign", "winter");
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1).get();
        // Polls up to 200 times, 25 ms apart, which is about 5 s, for the service to stop itself.
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(25);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is read; null means nothing was posted.
        return shadowOf(manager).getNotification(0);
    }
}
