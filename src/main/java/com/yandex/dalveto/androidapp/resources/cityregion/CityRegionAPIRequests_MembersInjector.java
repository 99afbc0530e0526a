/*
 * Sets the context field of an existing CityRegionAPIRequests, either from a stored provider
 * through injectMembers or from a given value through the static injectContext.
 */
package com.yandex.dalveto.androidapp.resources.cityregion;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CityRegionAPIRequests_MembersInjector implements MembersInjector<CityRegionAPIRequests> {
    private final Provider<Context> contextProvider;

    public CityRegionAPIRequests_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<CityRegionAPIRequests> create(Provider<Context> contextProvider) {
        return new CityRegionAPIRequests_MembersInjector(contextProvider);
    }

    public static void injectContext(CityRegionAPIRequests instance, Context context) {
        // Writes the field directly and overwrites any context already there.
        instance.context = context;
    }

    @Override
    public void injectMembers(CityRegionAPIRequests instance) {
        // Reads the provider once for each call, so each injection can get a different context.
        injectContext(instance, contextProvider.get());
    }
}
