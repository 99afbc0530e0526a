/*
 * Provides an okhttp3 Cache to Dagger: get reads a Context from the stored provider, and cache
 * hands it to ApplicationNetworkModule.cache, throwing NullPointerException if that returns null.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_CacheFactory implements Factory<Cache> {
    private final Provider<Context> contextProvider;

    public ApplicationNetworkModule_CacheFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static Cache cache(Context context) {
        return (Cache) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.cache(context));
    }

    public static ApplicationNetworkModule_CacheFactory create(Provider<Context> provider) {
        return new ApplicationNetworkModule_CacheFactory(provider);
    }

    @Override // zg.Provider
    public Cache get() {
        // Nothing is memoised here, so two get calls mean two module calls; whether they yield the
        // same Cache is up to the module.
        return cache(this.contextProvider.get());
    }
}
