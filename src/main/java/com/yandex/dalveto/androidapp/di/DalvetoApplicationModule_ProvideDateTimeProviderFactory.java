/*
 * Exposes the module's DateTimeProvider as a Dagger Factory; get(), create() and the static method
 * all end in the module call.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies. Each get() makes the module build a new DateTimeProviderImpl.
 */
public final class DalvetoApplicationModule_ProvideDateTimeProviderFactory implements Factory<DateTimeProvider> {
    /**
     * The only state kept, since the module needs no other input to build this provider.
     */
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideDateTimeProviderFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public DateTimeProvider get() {
        // Nothing is kept between calls, so a caller that needs one shared instance must scope or
        // cache it outside this factory.
        return provideDateTimeProvider(module);
    }

    public static DalvetoApplicationModule_ProvideDateTimeProviderFactory create(DalvetoApplicationModule module) {
        return new DalvetoApplicationModule_ProvideDateTimeProviderFactory(module);
    }

    /**
     * Static form, usable without creating a factory.
     */
    public static DateTimeProvider provideDateTimeProvider(DalvetoApplicationModule instance) {
        DateTimeProvider provider = instance.provideDateTimeProvider();
        // A null result from the module raises NullPointerException here rather than reaching the
        // caller.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
