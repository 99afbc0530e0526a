// Stand-in for AppMetrica Push's Firebase service (the maker's push SDK is not used): the base class of the app's
// Firebase receiver; it logs each message and token before the app's delegates get them.
package io.appmetrica.analytics.push.provider.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppMetricaMessagingService extends FirebaseMessagingService {
    private static final String TAG = "AppMetricaPush";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i(TAG, "Firebase message " + message.getMessageId() + " " + message.getData());
    }

    @Override
    public void onNewToken(String token) {
        Log.i(TAG, "Firebase token refreshed");
    }
}
