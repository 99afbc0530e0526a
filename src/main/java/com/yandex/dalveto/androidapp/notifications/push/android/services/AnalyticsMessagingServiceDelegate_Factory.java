/*
 * Supplies AnalyticsMessagingServiceDelegate instances for dependency injection. create wraps a
 * provider of ApplicationStateWatcher. Each get call asks that provider for a watcher and builds a
 * brand-new delegate through newInstance, so no delegate is cached here.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.services;

import com.yandex.dalveto.androidapp.ApplicationStateWatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsMessagingServiceDelegate_Factory implements Factory<AnalyticsMessagingServiceDelegate> {

    private final Provider<ApplicationStateWatcher> applicationStateWatcherProvider;

    public AnalyticsMessagingServiceDelegate_Factory(Provider<ApplicationStateWatcher> applicationStateWatcherProvider) {
        this.applicationStateWatcherProvider = applicationStateWatcherProvider;
    }

    public static AnalyticsMessagingServiceDelegate_Factory create(Provider<ApplicationStateWatcher> applicationStateWatcherProvider) {
        return new AnalyticsMessagingServiceDelegate_Factory(applicationStateWatcherProvider);
    }

    /**
     * Direct constructor call, usable when a watcher is already at hand and no provider is needed.
     */
    public static AnalyticsMessagingServiceDelegate newInstance(ApplicationStateWatcher applicationStateWatcher) {
        return new AnalyticsMessagingServiceDelegate(applicationStateWatcher);
    }

    @Override
    public AnalyticsMessagingServiceDelegate get() {
        return newInstance(this.applicationStateWatcherProvider.get());
    }
}
