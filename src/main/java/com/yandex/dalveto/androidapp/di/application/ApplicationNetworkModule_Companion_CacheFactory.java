/*
 * Supplies an okhttp3 Cache through ApplicationNetworkModule.Companion.cache: get takes a Context
 * from the stored provider, and the static cache method forwards it, rejecting a null result with
 * NullPointerException.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationNetworkModule_Companion_CacheFactory implements Factory<Cache> {
    private final Provider<Context> contextProvider;

    public ApplicationNetworkModule_Companion_CacheFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static Cache cache(Context context) {
        return (Cache) Preconditions.checkNotNullFromProvides(ApplicationNetworkModule.Companion.cache(context));
    }

    public static ApplicationNetworkModule_Companion_CacheFactory create(Provider<Context> provider) {
        return new ApplicationNetworkModule_Companion_CacheFactory(provider);
    }

    @Override // zg.Provider
    public Cache get() {
        // Every get repeats the Context lookup and the Companion call, since this class stores
        // only the provider.
        return cache(this.contextProvider.get());
    }
}
