/*
 * Exposes the module's EnvironmentUtils as a Dagger Factory; both get() and the static method
 * reach the module's provideEnvironmentUtils.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies. Each get() makes the module build a new EnvironmentUtilsImpl.
 */
public final class DalvetoApplicationModule_ProvideEnvironmentUtilsFactory implements Factory<EnvironmentUtils> {
    /**
     * Only the module is held, because building EnvironmentUtilsImpl takes no arguments.
     */
    private final DalvetoApplicationModule module;

    public DalvetoApplicationModule_ProvideEnvironmentUtilsFactory(DalvetoApplicationModule module) {
        this.module = module;
    }

    @Override
    public EnvironmentUtils get() {
        return provideEnvironmentUtils(module);
    }

    public static DalvetoApplicationModule_ProvideEnvironmentUtilsFactory create(DalvetoApplicationModule module) {
        // Equivalent to the public constructor.
        return new DalvetoApplicationModule_ProvideEnvironmentUtilsFactory(module);
    }

    /**
     * Static form, usable without creating a factory.
     */
    public static EnvironmentUtils provideEnvironmentUtils(DalvetoApplicationModule instance) {
        EnvironmentUtils utils = instance.provideEnvironmentUtils();
        // Stops a null from the module with a NullPointerException, so get() never returns null.
        Preconditions.checkNotNullFromProvides(utils);
        return utils;
    }
}
