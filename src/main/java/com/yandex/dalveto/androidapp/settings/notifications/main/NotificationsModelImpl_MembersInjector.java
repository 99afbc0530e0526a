package com.yandex.dalveto.androidapp.settings.notifications.main;

import android.content.Context;

import b.a_2;

import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;

/**
 * Writes the fields directly rather than through the setters. This is why those fields cannot be
 * private.
 */
public final class NotificationsModelImpl_MembersInjector implements a_2<NotificationsModelImpl> {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<NotificationsApiRequests> notificationsApiRequestsProvider;

    public NotificationsModelImpl_MembersInjector(javax.a.a_2<Context> contextProvider, javax.a.a_2<NotificationsApiRequests> notificationsApiRequestsProvider) {
        this.contextProvider = contextProvider;
        this.notificationsApiRequestsProvider = notificationsApiRequestsProvider;
    }

    public static a_2<NotificationsModelImpl> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<NotificationsApiRequests> notificationsApiRequestsProvider) {
        return new NotificationsModelImpl_MembersInjector(contextProvider, notificationsApiRequestsProvider);
    }

    /**
     * Context is injected before the API requests. Each call asks both providers again rather than
     * reusing earlier values.
     */
    public void injectMembers(NotificationsModelImpl instance) {
        injectContext(instance, this.contextProvider.get());
        injectNotificationsApiRequests(instance, this.notificationsApiRequestsProvider.get());
    }

    public static void injectContext(NotificationsModelImpl instance, Context context) {
        instance.context = context;
    }

    public static void injectNotificationsApiRequests(NotificationsModelImpl instance, NotificationsApiRequests notificationsApiRequests) {
        instance.notificationsApiRequests = notificationsApiRequests;
    }
}
