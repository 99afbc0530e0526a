// Stand-in for Huawei Push's service (HMS is not served): the base of the app's Huawei push service. Without HMS
// Core no message or token ever arrives, so the callbacks are never called and nothing binds to it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
