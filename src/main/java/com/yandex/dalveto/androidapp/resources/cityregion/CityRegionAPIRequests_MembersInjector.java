package com.yandex.dalveto.androidapp.resources.cityregion;

import android.content.Context;

import b.a_2;

public final class CityRegionAPIRequests_MembersInjector implements a_2<CityRegionAPIRequests> {
    private final javax.a.a_2<Context> contextProvider;

    public CityRegionAPIRequests_MembersInjector(javax.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static a_2<CityRegionAPIRequests> create(javax.a.a_2<Context> contextProvider) {
        return new CityRegionAPIRequests_MembersInjector(contextProvider);
    }

    /**
     * Overwrites the context already set by the constructor. get() in the factory calls this right
     * after construction.
     */
    public static void injectContext(CityRegionAPIRequests instance, Context context) {
        instance.context = context;
    }

    /**
     * Reads the provider on each call, so injecting again can swap in a different context.
     */
    @Override
    public void injectMembers(CityRegionAPIRequests instance) {
        injectContext(instance, contextProvider.get());
    }
}
