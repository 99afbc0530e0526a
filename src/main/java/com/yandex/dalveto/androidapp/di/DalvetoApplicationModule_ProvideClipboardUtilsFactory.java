package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;

import i.c.e_2;
import i.c.j_2;

import k.a.a;

/**
 * Factory and module method say ClipboardUtils, but the type produced is ClipboardService.
 */
public final class DalvetoApplicationModule_ProvideClipboardUtilsFactory implements e_2<ClipboardService> {
    private final DalvetoApplicationModule module;

    private final a<Context> contextProvider;

    public DalvetoApplicationModule_ProvideClipboardUtilsFactory(DalvetoApplicationModule module, a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardService get() {
        // The Context is resolved per call, and each call yields a new ClipboardServiceImpl.
        return provideClipboardUtils(module, contextProvider.get());
    }

    public static DalvetoApplicationModule_ProvideClipboardUtilsFactory create(DalvetoApplicationModule module, a<Context> contextProvider) {
        return new DalvetoApplicationModule_ProvideClipboardUtilsFactory(module, contextProvider);
    }

    public static ClipboardService provideClipboardUtils(DalvetoApplicationModule instance, Context context) {
        ClipboardService service = instance.provideClipboardUtils(context);
        j_2.e(service);
        return service;
    }
}
