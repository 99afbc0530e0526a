/*
 * Exposes the module's stored Context to the graph. get() goes through the static provideContext,
 * which null-checks the module's return value.
 */
package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideContextFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideContextFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideContextFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ApplicationCoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override public Context get() {
        // Always the same object: the application context captured in the module's final field
        // when the module was constructed.
        return provideContext(module);
    }
}
