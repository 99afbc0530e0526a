package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;
import sf.i_2;

/**
 * The module builds a fresh DateTimeProviderImpl per call, so each get() returns a separate
 * instance.
 */
public final class ApplicationCoreModule_ProvideDateTimeProviderFactory implements e_2 {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideDateTimeProviderFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideDateTimeProviderFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideDateTimeProviderFactory(module);
    }

    public static DateTimeProvider provideDateTimeProvider(ApplicationCoreModule module) {
        return i_2.e(module.provideDateTimeProvider());
    }

    @Override public DateTimeProvider get() {
        return provideDateTimeProvider(module);
    }
}
