/*
 * Hands the graph an EnvironmentUtils from ApplicationCoreModule.provideEnvironmentUtils, through
 * a static helper that null-checks the module's result.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideEnvironmentUtilsFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideEnvironmentUtilsFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideEnvironmentUtilsFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideEnvironmentUtilsFactory(module);
    }

    public static EnvironmentUtils provideEnvironmentUtils(ApplicationCoreModule module) {
        // Usable without a factory instance when a caller already holds the module.
        return Preconditions.checkNotNullFromProvides(module.provideEnvironmentUtils());
    }

    @Override public EnvironmentUtils get() {
        // Produces a fresh EnvironmentUtilsImpl each time. The module method takes no arguments
        // and ignores the stored context.
        return provideEnvironmentUtils(module);
    }
}
