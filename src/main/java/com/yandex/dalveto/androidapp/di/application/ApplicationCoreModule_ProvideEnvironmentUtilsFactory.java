package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import sf.e_2;
import sf.i_2;

/**
 * Each get() returns a new EnvironmentUtilsImpl, because the module method constructs one per call
 * and this factory keeps nothing.
 */
public final class ApplicationCoreModule_ProvideEnvironmentUtilsFactory implements e_2 {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideEnvironmentUtilsFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideEnvironmentUtilsFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideEnvironmentUtilsFactory(module);
    }

    public static EnvironmentUtils provideEnvironmentUtils(ApplicationCoreModule module) {
        return i_2.e(module.provideEnvironmentUtils());
    }

    @Override public EnvironmentUtils get() {
        return provideEnvironmentUtils(module);
    }
}
