package com.yandex.dalveto.androidapp.resources.cityregion;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

public final class CityRegionAPIRequests_Factory implements b_2<CityRegionAPIRequests> {
    private final a_2<Context> contextProvider;
    private final a_2<CityRegionFactory> factoryProvider;

    public CityRegionAPIRequests_Factory(a_2<Context> contextProvider, a_2<CityRegionFactory> factoryProvider) {
        this.contextProvider = contextProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * The context provider is queried twice, once for the constructor and once for field
     * injection. The field keeps the second result, which differs only if the provider returns a
     * new object per call.
     */
    @Override
    public CityRegionAPIRequests get() {
        CityRegionAPIRequests instance = newCityRegionAPIRequests(contextProvider.get(), factoryProvider.get());
        CityRegionAPIRequests_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on every call; nothing here is cached.
     */
    public static b_2<CityRegionAPIRequests> create(a_2<Context> contextProvider, a_2<CityRegionFactory> factoryProvider) {
        return new CityRegionAPIRequests_Factory(contextProvider, factoryProvider);
    }

    /** This method supports dependency injection. */
    public static CityRegionAPIRequests newCityRegionAPIRequests(Context context, CityRegionFactory factory) {
        return new CityRegionAPIRequests(context, factory);
    }
}
