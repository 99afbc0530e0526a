/*
 * Supplies AnalyticsMessageReceiverDelegate instances to Dagger. Every get call pulls an
 * ApplicationStateWatcher from the held provider and passes it to the delegate's constructor.
 * Nothing is cached here, so any scoping is left to the provider or component.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.delegates;

import com.yandex.dalveto.androidapp.ApplicationStateWatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsMessageReceiverDelegate_Factory implements Factory<AnalyticsMessageReceiverDelegate> {
    private final Provider<ApplicationStateWatcher> applicationStateWatcherProvider;

    public AnalyticsMessageReceiverDelegate_Factory(Provider<ApplicationStateWatcher> applicationStateWatcherProvider) {
        this.applicationStateWatcherProvider = applicationStateWatcherProvider;
    }

    public static AnalyticsMessageReceiverDelegate_Factory create(Provider<ApplicationStateWatcher> applicationStateWatcherProvider) {
        return new AnalyticsMessageReceiverDelegate_Factory(applicationStateWatcherProvider);
    }

    public static AnalyticsMessageReceiverDelegate newInstance(ApplicationStateWatcher applicationStateWatcher) {
        return new AnalyticsMessageReceiverDelegate(applicationStateWatcher);
    }

    @Override // javax.inject.Provider
    public AnalyticsMessageReceiverDelegate get() {
        // The watcher is fetched on each call, so every new delegate gets whatever the provider
        // returns at that moment.
        return newInstance(this.applicationStateWatcherProvider.get());
    }
}
