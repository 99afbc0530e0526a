package com.yandex.dalveto.androidapp.settings.notifications;

import b.a.b_2;

/**
 * A single factory instance is shared, but every get() still returns a new
 * NotificationsApiRequests.
 */
public final class NotificationsApiRequests_Factory implements b_2<NotificationsApiRequests> {
    private static final NotificationsApiRequests_Factory INSTANCE = new NotificationsApiRequests_Factory();

    public static b_2<NotificationsApiRequests> create() {
        return INSTANCE;
    }

    @Override
    public NotificationsApiRequests get() {
        return new NotificationsApiRequests();
    }
}
