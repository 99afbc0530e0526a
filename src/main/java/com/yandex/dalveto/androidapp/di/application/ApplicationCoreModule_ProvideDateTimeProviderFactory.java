/*
 * Wraps ApplicationCoreModule.provideDateTimeProvider so the graph can request a DateTimeProvider.
 * get() delegates to the static method, which calls the module and rejects null with a
 * NullPointerException.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideDateTimeProviderFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideDateTimeProviderFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideDateTimeProviderFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideDateTimeProviderFactory(module);
    }

    public static DateTimeProvider provideDateTimeProvider(ApplicationCoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDateTimeProvider());
    }

    @Override public DateTimeProvider get() {
        // A new DateTimeProviderImpl per call, since the module method constructs one each time
        // and this factory keeps none.
        return provideDateTimeProvider(module);
    }
}
