/*
 * Builds InstallerInfoProviderImpl objects for Dagger from a Context provider; get resolves the
 * Context and hands it to newInstance, which callers already holding a Context can use directly.
 */
package com.yandex.dalveto.androidapp.installsource.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallerInfoProviderImpl_Factory implements Factory {
    private final Provider contextProvider;

    public InstallerInfoProviderImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static InstallerInfoProviderImpl_Factory create(Provider contextProvider) {
        return new InstallerInfoProviderImpl_Factory(contextProvider);
    }

    public static InstallerInfoProviderImpl newInstance(Context context) {
        return new InstallerInfoProviderImpl(context);
    }

    @Override
    public InstallerInfoProviderImpl get() {
        // The factory keeps no instance of its own, so each get constructs a new one.
        return newInstance((Context) this.contextProvider.get());
    }
}
