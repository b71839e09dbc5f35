// Stand-in for Firebase Messaging's FirebaseMessagingService: the push service isn't rebuilt here.
// A subclass overrides the two callbacks that a delivered message and a new token reach.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
