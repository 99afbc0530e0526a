/*
 * provideNotificationsTree always throws an IllegalStateException, so no notifications tree is
 * supplied; the class cannot be instantiated.
 */
package com.yandex.dalveto.androidapp.utils.logtrees;

import android.content.Context;

import timber.log.Timber;

public final class NotificationsTreeProvider {

    public static Timber.Tree provideNotificationsTree(Context ctx) {
        throw new IllegalStateException("Must not use Notifications tree in release");
    }

    private NotificationsTreeProvider() {
    }
}
