/*
 * Supplies NameConfirmationManager instances for Dagger, passing in WhatsNewPrefs taken from the
 * stored provider. Nothing is cached: each get call resolves the provider again and returns a new
 * manager.
 */
package com.yandex.dalveto.androidapp.money;

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameConfirmationManager_Factory implements Factory {
    private final Provider prefsProvider;

    public NameConfirmationManager_Factory(Provider prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static NameConfirmationManager_Factory create(Provider prefsProvider) {
        return new NameConfirmationManager_Factory(prefsProvider);
    }

    public static NameConfirmationManager newInstance(WhatsNewPrefs whatsNewPrefs) {
        return new NameConfirmationManager(whatsNewPrefs);
    }

    @Override // javax.inject.Provider
    public NameConfirmationManager get() {
        // The raw provider value is cast to WhatsNewPrefs, so a provider of any other type fails
        // here with a ClassCastException.
        return newInstance((WhatsNewPrefs) this.prefsProvider.get());
    }
}
