/*
 * Supplies BackendMessageReceiverDelegate instances to Dagger. Each get call pulls a
 * PushSubscriptionPrefs from the held provider and passes it to the constructor, creating a new
 * delegate every time.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.delegates;

import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendMessageReceiverDelegate_Factory implements Factory<BackendMessageReceiverDelegate> {
    private final Provider<PushSubscriptionPrefs> pushSubscriptionPreferencesProvider;

    public BackendMessageReceiverDelegate_Factory(Provider<PushSubscriptionPrefs> pushSubscriptionPreferencesProvider) {
        this.pushSubscriptionPreferencesProvider = pushSubscriptionPreferencesProvider;
    }

    public static BackendMessageReceiverDelegate_Factory create(Provider<PushSubscriptionPrefs> pushSubscriptionPreferencesProvider) {
        return new BackendMessageReceiverDelegate_Factory(pushSubscriptionPreferencesProvider);
    }

    /**
     * This is a direct construction path for callers that already hold a PushSubscriptionPrefs,
     * without going through the provider.
     */
    public static BackendMessageReceiverDelegate newInstance(PushSubscriptionPrefs pushSubscriptionPrefs) {
        return new BackendMessageReceiverDelegate(pushSubscriptionPrefs);
    }

    @Override // javax.inject.Provider
    public BackendMessageReceiverDelegate get() {
        return newInstance(this.pushSubscriptionPreferencesProvider.get());
    }
}
