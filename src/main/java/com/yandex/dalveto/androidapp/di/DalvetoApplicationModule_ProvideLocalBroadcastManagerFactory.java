package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import g.q.a.a;

import i.c.e_2;
import i.c.j_2;

/**
 * Two types share the simple name a here. The imported g.q.a.a is the type produced, so the
 * provider field has to spell out k.a.a in full.
 */
public final class DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory implements e_2<a> {
    private final DalvetoApplicationModule module;

    private final k.a.a<Context> contextProvider;

    public DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory(DalvetoApplicationModule module,
            k.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public a get() {
        // The Context is resolved per call and passed to the module, which hands it to a.b.
        return provideLocalBroadcastManager(module, contextProvider.get());
    }

    public static DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory create(DalvetoApplicationModule module,
            k.a.a<Context> contextProvider) {
        return new DalvetoApplicationModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
    }

    public static a provideLocalBroadcastManager(DalvetoApplicationModule instance, Context context) {
        a broadcastManager = instance.provideLocalBroadcastManager(context);
        j_2.e(broadcastManager);
        return broadcastManager;
    }
}
