// Stand-in for Huawei Mobile Services' resolvable failure (HMS is not served): a failure whose resolution the
// user can be sent to. Without HMS nothing fails this way here.
package com.huawei.hms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {
    private final int statusCode;
    private final PendingIntent resolution;

    public ResolvableApiException(int statusCode, PendingIntent resolution) {
        super("HMS status " + statusCode);
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        try {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            throw new IllegalStateException("The resolution can no longer be started", e);
        }
    }
}
