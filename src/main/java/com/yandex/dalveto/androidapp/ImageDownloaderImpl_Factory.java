/*
 * Builds ImageDownloaderImpl objects for Dagger. On each get() call the factory asks its two
 * providers for a value, casts the results to Context and NetworkManager, and passes them to
 * newInstance, which calls the constructor. Every call therefore yields a new ImageDownloaderImpl.
 */
package com.yandex.dalveto.androidapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

public final class ImageDownloaderImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider networkManagerProvider;

    public ImageDownloaderImpl_Factory(Provider contextProvider, Provider networkManagerProvider) {
        this.contextProvider = contextProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    public static ImageDownloaderImpl_Factory create(Provider contextProvider, Provider networkManagerProvider) {
        return new ImageDownloaderImpl_Factory(contextProvider, networkManagerProvider);
    }

    public static ImageDownloaderImpl newInstance(Context context, NetworkManager networkManager) {
        return new ImageDownloaderImpl(context, networkManager);
    }

    @Override // javax.inject.Provider
    public ImageDownloaderImpl get() {
        // The raw providers return Object, so a provider bound to the wrong type fails here with a
        // ClassCastException rather than when the factory is constructed.
        return newInstance((Context) this.contextProvider.get(), (NetworkManager) this.networkManagerProvider.get());
    }
}
