package com.yandex.dalveto.androidapp.settings.notifications;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() builds a new NotificationTipsManager, using whatever Context the provider returns at
 * that moment.
 */
public final class NotificationTipsManager_Factory implements b_2<NotificationTipsManager> {
    private final a_2<Context> contextProvider;

    public NotificationTipsManager_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static b_2<NotificationTipsManager> create(a_2<Context> contextProvider) {
        return new NotificationTipsManager_Factory(contextProvider);
    }

    @Override
    public NotificationTipsManager get() {
        return new NotificationTipsManager(this.contextProvider.get());
    }
}
