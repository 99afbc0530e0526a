package com.yandex.dalveto.androidapp.di.application;

import android.content.Context;

import sf.e_2;
import sf.i_2;

/**
 * Every get() returns the same application context that the module stored at construction, never
 * an Activity context.
 */
public final class ApplicationCoreModule_ProvideContextFactory implements e_2 {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideContextFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideContextFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ApplicationCoreModule module) {
        return i_2.e(module.provideContext());
    }

    @Override public Context get() {
        return provideContext(module);
    }
}
