/*
 * Supplies a new CityRegionAPIRequests on every get call. It reads one provider for the context
 * and one for the CityRegionFactory, builds the instance through the constructor and then sets the
 * context field again through the members injector.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityRegionAPIRequests_Factory implements Factory<CityRegionAPIRequests> {
    private final Provider<Context> contextProvider;
    private final Provider<CityRegionFactory> factoryProvider;

    public CityRegionAPIRequests_Factory(Provider<Context> contextProvider, Provider<CityRegionFactory> factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public CityRegionAPIRequests get() {
        CityRegionAPIRequests instance = newCityRegionAPIRequests(contextProvider.get(), factoryProvider.get());
        // The context provider is read a second time here, so the field keeps whatever this second
        // call returns, replacing the value passed to the constructor.
        CityRegionAPIRequests_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Wraps the two providers without reading them; they are only read when get is called.
     */
    public static Factory<CityRegionAPIRequests> create(Provider<Context> contextProvider, Provider<CityRegionFactory> factoryProvider) {
        return new CityRegionAPIRequests_Factory(contextProvider, factoryProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionAPIRequests newCityRegionAPIRequests(Context context, CityRegionFactory factory) {
        // Builds the instance without member injection, so the caller gets only the constructor's
        // context.
        return new CityRegionAPIRequests(context, factory);
    }
}
