package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;

import i.c.e_2;
import i.c.j_2;

/**
 * Takes no dependencies. Each get() makes the module build a new DateTimeProviderImpl.
 */
public final class DalvetoApplicationModule_ProvideDateTimeProviderFactory implements e_2<DateTimeProvider> {
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideDateTimeProviderFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public DateTimeProvider get() {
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
        j_2.e(provider);
        return provider;
    }
}
