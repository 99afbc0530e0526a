/*
 * Supplies a MapFactory taken straight from the module, with no inputs of its own; get simply
 * forwards to the static provideMapFactory.
 */
package com.yandex.dalveto.androidapp.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import maps.MapFactory;

public final class ApplicationCoreModule_ProvideMapFactoryFactory implements Factory<MapFactory> {

    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideMapFactoryFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    @Override
    public MapFactory get() {
        return provideMapFactory(module);
    }

    public static ApplicationCoreModule_ProvideMapFactoryFactory create(ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideMapFactoryFactory(module);
    }

    public static MapFactory provideMapFactory(ApplicationCoreModule instance) {
        // A null MapFactory from the module fails here with NullPointerException rather than
        // reaching the injected class.
        return Preconditions.checkNotNull(instance.provideMapFactory());
    }
}
