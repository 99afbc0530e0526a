/*
 * Puts provideGlideFactory behind Dagger's Factory so a GlideFactory can be obtained through get()
 * or the static method.
 */
package com.yandex.dalveto.androidapp.di;

import imageloading.GlideFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies. Each get() returns a new DalvetoGlideFactory typed as GlideFactory.
 */
public final class DalvetoApplicationModule_ProvideGlideFactoryFactory implements Factory<GlideFactory> {
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideGlideFactoryFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public GlideFactory get() {
        // Goes through the static method, so the null check below also applies on this path.
        return provideGlideFactory(module);
    }

    /**
     * Equivalent to the constructor; a null module is not rejected here and only fails once get()
     * calls into it.
     */
    public static DalvetoApplicationModule_ProvideGlideFactoryFactory create(DalvetoApplicationModule module) {
        return new DalvetoApplicationModule_ProvideGlideFactoryFactory(module);
    }

    public static GlideFactory provideGlideFactory(DalvetoApplicationModule instance) {
        GlideFactory glideFactory = instance.provideGlideFactory();
        // A null from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(glideFactory);
        return glideFactory;
    }
}
