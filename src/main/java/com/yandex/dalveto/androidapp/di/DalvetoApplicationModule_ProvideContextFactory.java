/*
 * Exposes the module's stored application context as a Factory, through get() or the static
 * provideContext.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the application context stored when the module was built, never a new or
 * Activity context.
 */
public final class DalvetoApplicationModule_ProvideContextFactory implements Factory<Context> {
    /**
     * Holds the module that owns the context; the factory keeps no reference of its own.
     */
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideContextFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static DalvetoApplicationModule_ProvideContextFactory create(DalvetoApplicationModule module) {
        return new DalvetoApplicationModule_ProvideContextFactory(module);
    }

    public static Context provideContext(DalvetoApplicationModule instance) {
        Context context = instance.provideContext();
        // Throws NullPointerException if the module's stored context is null, so callers never
        // receive null.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
