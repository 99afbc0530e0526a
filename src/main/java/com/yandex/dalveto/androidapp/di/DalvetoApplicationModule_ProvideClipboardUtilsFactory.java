/*
 * Puts provideClipboardUtils behind Dagger's Factory: get() takes a Context from contextProvider
 * and passes it, with the module, to the static method, which calls the module and checks the
 * result for null.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory and module method say ClipboardUtils, but the type produced is ClipboardService.
 */
public final class DalvetoApplicationModule_ProvideClipboardUtilsFactory implements Factory<ClipboardService> {
    private final DalvetoApplicationModule module;

    /**
     * Whichever Context this supplies reaches ClipboardServiceImpl unchanged; the module does not
     * replace it with its own stored application context.
     */
    private final Provider<Context> contextProvider;

    public DalvetoApplicationModule_ProvideClipboardUtilsFactory(DalvetoApplicationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardService get() {
        // The Context is resolved per call, and each call yields a new ClipboardServiceImpl.
        return provideClipboardUtils(module, contextProvider.get());
    }

    public static DalvetoApplicationModule_ProvideClipboardUtilsFactory create(DalvetoApplicationModule module, Provider<Context> contextProvider) {
        // Same as calling the public constructor, offered as a static entry point.
        return new DalvetoApplicationModule_ProvideClipboardUtilsFactory(module, contextProvider);
    }

    public static ClipboardService provideClipboardUtils(DalvetoApplicationModule instance, Context context) {
        ClipboardService service = instance.provideClipboardUtils(context);
        // A null from the module ends in a NullPointerException instead of being returned to the
        // caller.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
