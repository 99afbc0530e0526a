/*
 * Creates ac.d_2 instances for three kinds of notification. A channel id from
 * NotificationChannelProvider is attached only on Android O (API 26) and later.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ac;

import javax.inject.Provider;

public class NotificationBuilderFactory {
    private NotificationBuilderFactory() {
    }

    public static ac.d_2 getAssignmentBuilder(Context context) {
        return getBuilder(context, () -> NotificationChannelProvider.getAssignmentStatusChannel(context));
    }

    public static ac.d_2 getBackendBuilder(Context context) {
        return getBuilder(context, () -> NotificationChannelProvider.getBackendNotificationsChannel(context));
    }

    private static ac.d_2 getBuilder(Context context, Provider<String> getChannelCallback) {
        // The channel id comes through a Provider, so it is resolved only inside this branch.
        // Resolving it registers channels with API 26 calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new ac.d_2(context, getChannelCallback.get());
        } else {
            return new ac.d_2(context);
        }
    }

    public static ac.d_2 getRateBuilder(Context context) {
        return getBuilder(context, () -> NotificationChannelProvider.getRateChannel(context));
    }
}
