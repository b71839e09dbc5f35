// Stand-in for Firebase Messaging's RemoteMessage, made from the extras a message is delivered
// with: the notification part under EXTRA_TITLE and EXTRA_BODY (absent both, there is none), and
// every other extra as an entry of the data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String EXTRA_TITLE = "notification.title";
    public static final String EXTRA_BODY = "notification.body";

    private final Map<String, String> data = new HashMap<>();
    private Notification notification;

    public RemoteMessage(Bundle extras) {
        for (String key : extras.keySet()) {
            if (!key.equals(EXTRA_TITLE) && !key.equals(EXTRA_BODY)) {
                // Non-string extras become null values; unlike the library, keys it reserves, such
                // as from, aren't left out.
                data.put(key, extras.getString(key));
            }
        }
        if (extras.containsKey(EXTRA_TITLE) || extras.containsKey(EXTRA_BODY)) {
            notification = new Notification(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_BODY));
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
