/*
 * Adapts ApplicationCoreModule.provideGlideFactory to the graph's Factory interface. The
 * constructor and create store the module, and get() routes through the static
 * provideGlideFactory.
 */
package com.yandex.dalveto.androidapp.di.application;

import imageloading.GlideFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() yields a new DalvetoGlideFactory. The module method takes no arguments and does not
 * use the context.
 */
public final class ApplicationCoreModule_ProvideGlideFactoryFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideGlideFactoryFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideGlideFactoryFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideGlideFactoryFactory(module);
    }

    public static GlideFactory provideGlideFactory(ApplicationCoreModule module) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
        // returns null, so callers of this static method never receive one.
        return Preconditions.checkNotNullFromProvides(module.provideGlideFactory());
    }

    @Override public GlideFactory get() {
        return provideGlideFactory(module);
    }
}
