/*
 * Lets the graph obtain a ClipboardService by calling ApplicationCoreModule.provideClipboardUtils
 * through the static helper, which turns a null result into a NullPointerException.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationCoreModule_ProvideClipboardUtilsFactory implements Factory {
    private final ApplicationCoreModule module;

    public ApplicationCoreModule_ProvideClipboardUtilsFactory(ApplicationCoreModule module) {
        this.module = module;
    }

    public static ApplicationCoreModule_ProvideClipboardUtilsFactory create(
            ApplicationCoreModule module) {
        return new ApplicationCoreModule_ProvideClipboardUtilsFactory(module);
    }

    public static ClipboardService provideClipboardUtils(ApplicationCoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideClipboardUtils());
    }

    @Override public ClipboardService get() {
        // Each call yields a new ClipboardServiceImpl over the module's application context, and
        // no instance is kept between calls.
        return provideClipboardUtils(module);
    }
}
