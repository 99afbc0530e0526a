/*
 * Hands out the LocalExperimentsGroupGenerator from the module. It needs no other dependencies, so
 * the factory keeps only the module and forwards each get to the static provide method.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsGroupGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory implements Factory<LocalExperimentsGroupGenerator> {

    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    @Override
    public LocalExperimentsGroupGenerator get() {
        return provideLocalExperimentsGroupGenerator(module);
    }

    /**
     * create and the public constructor are interchangeable. Both bind the factory to one module
     * instance for its whole lifetime, since the field is final.
     */
    public static ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory create(ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideLocalExperimentsGroupGeneratorFactory(module);
    }

    public static LocalExperimentsGroupGenerator provideLocalExperimentsGroupGenerator(ApplicationCoreModule instance) {
        return Preconditions.checkNotNull(instance.provideLocalExperimentsGroupGenerator());
    }
}
