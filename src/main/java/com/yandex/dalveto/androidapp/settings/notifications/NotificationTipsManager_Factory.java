/*
 * Dagger factory that builds a new NotificationTipsManager on every get(), asking contextProvider
 * for the Context each time; nothing is cached in this class.
 */
package com.yandex.dalveto.androidapp.settings.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationTipsManager_Factory implements Factory<NotificationTipsManager> {
    private final Provider<Context> contextProvider;

    public NotificationTipsManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<NotificationTipsManager> create(Provider<Context> contextProvider) {
        return new NotificationTipsManager_Factory(contextProvider);
    }

    @Override
    public NotificationTipsManager get() {
        return new NotificationTipsManager(this.contextProvider.get());
    }
}
