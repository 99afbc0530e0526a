/*
 * Holds toast text and duration until a context is available, then chooses the implementation when
 * asked for a delegate.
 */
package com.yandex.dalveto.androidapp.design.toast;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

public final class DelayedToastDelegate {

    @NonNull
    private final CharSequence text;

    private final int duration;

    public DelayedToastDelegate(@NonNull CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @NonNull
    public ToastDelegate getToastDelegate(@NonNull Context context) {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // When notifications are allowed, the platform toast is used; when they are disabled, the
        // window-manager delegate shows the text instead.
        if (notificationManager.areNotificationsEnabled()) {
            return new AndroidToastDelegate(context, text, duration);
        } else {
            return new DalvetoToastDelegate(context, text, duration);
        }
    }
}
