package com.yandex.dalveto.androidapp.di;

import h.g.a.a.g.m_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies. Each get() returns a new DalvetoGlideFactory typed as m_2.
 */
public final class DalvetoApplicationModule_ProvideGlideFactoryFactory implements Factory<m_2> {
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideGlideFactoryFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public m_2 get() {
        return provideGlideFactory(module);
    }

    public static DalvetoApplicationModule_ProvideGlideFactoryFactory create(DalvetoApplicationModule module) {
        return new DalvetoApplicationModule_ProvideGlideFactoryFactory(module);
    }

    public static m_2 provideGlideFactory(DalvetoApplicationModule instance) {
        m_2 glideFactory = instance.provideGlideFactory();
        Preconditions.checkNotNullFromProvides(glideFactory);
        return glideFactory;
    }
}
