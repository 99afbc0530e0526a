/*
 * Listens for Firebase instance ID token refreshes, logs each one, and hands the refresh to
 * PushService with this service as context.
 */
package com.yandex.metrica.push.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.yandex.metrica.push.PushService;
import com.yandex.metrica.push.impl.PushLogger;

public class MetricaInstanceIdService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        PushLogger.getInstance().log("FirebaseInstanceIdService refresh token");
        PushService.refreshToken(this);
    }
}
