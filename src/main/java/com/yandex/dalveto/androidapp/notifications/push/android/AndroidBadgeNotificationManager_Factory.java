/*
 * Builds AndroidBadgeNotificationManager instances for Dagger. Each get call asks the stored
 * Context provider for a value and hands it to the constructor, so the factory itself keeps no
 * manager.
 */
package com.yandex.dalveto.androidapp.notifications.push.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidBadgeNotificationManager_Factory implements Factory<AndroidBadgeNotificationManager> {
    private final Provider<Context> contextProvider;

    public AndroidBadgeNotificationManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AndroidBadgeNotificationManager_Factory create(Provider<Context> contextProvider) {
        return new AndroidBadgeNotificationManager_Factory(contextProvider);
    }

    /**
     * This static path skips the provider and is meant for callers that already hold a Context.
     */
    public static AndroidBadgeNotificationManager newInstance(Context context) {
        return new AndroidBadgeNotificationManager(context);
    }

    @Override // javax.inject.Provider
    public AndroidBadgeNotificationManager get() {
        return newInstance(this.contextProvider.get());
    }
}
