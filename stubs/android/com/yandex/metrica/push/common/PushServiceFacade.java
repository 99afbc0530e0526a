// Stand-in for AppMetrica Push's entry point (the maker's push SDK is not used): it logs the pushes and token
// refreshes that it is handed; no AppMetrica push is shown.
package com.yandex.metrica.push.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class PushServiceFacade {
    private static final String TAG = "AppMetricaPush";

    private PushServiceFacade() {
    }

    public static void processPush(Context context, Bundle push, String transport) {
        Log.i(TAG, "push from " + transport + ": " + push);
    }

    public static void refreshToken(Context context) {
        Log.i(TAG, "token refresh");
    }
}
