/*
 * Puts the module's provideActualActivityHolder behind Dagger's Factory interface, with get(),
 * create() and a static method that all go through the module.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.ActualActivityHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the holder given to the module's constructor. Every get() returns that same instance.
 */
public final class DalvetoApplicationModule_ProvideActualActivityHolderFactory implements Factory<ActualActivityHolder> {
    /**
     * The module whose constructor argument is handed out. It is fixed when the factory is built.
     */
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideActualActivityHolderFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public ActualActivityHolder get() {
        return provideActualActivityHolder(module);
    }

    public static DalvetoApplicationModule_ProvideActualActivityHolderFactory create(DalvetoApplicationModule module) {
        return new DalvetoApplicationModule_ProvideActualActivityHolderFactory(module);
    }

    /**
     * Static entry point, usable without building a factory.
     */
    public static ActualActivityHolder provideActualActivityHolder(DalvetoApplicationModule instance) {
        ActualActivityHolder holder = instance.provideActualActivityHolder();
        // Throws NullPointerException if the module returns null, which happens only if the module
        // was built with a null holder.
        Preconditions.checkNotNullFromProvides(holder);
        return holder;
    }
}
