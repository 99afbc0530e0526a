/*
 * Dagger factory with no dependencies, so create() always returns the one shared INSTANCE, while
 * each get() still constructs a new NotificationsApiRequests.
 */
package com.yandex.dalveto.androidapp.settings.notifications;

import dagger.internal.Factory;

public final class NotificationsApiRequests_Factory implements Factory<NotificationsApiRequests> {
    private static final NotificationsApiRequests_Factory INSTANCE = new NotificationsApiRequests_Factory();

    public static Factory<NotificationsApiRequests> create() {
        return INSTANCE;
    }

    @Override
    public NotificationsApiRequests get() {
        return new NotificationsApiRequests();
    }
}
