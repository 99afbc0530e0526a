package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.AppEnv;

import h.g.a.b.f.c;

import i.c.e_2;
import i.c.j_2;

import k.a.a;

/**
 * AppEnv is resolved per get(). Each result is a new DalvetoHttpUrlFactory built from that AppEnv.
 */
public final class DalvetoApplicationModule_ProvideHttpUrlFactoryFactory implements e_2<c> {
    private final DalvetoApplicationModule module;

    private final a<AppEnv> envProvider;

    public DalvetoApplicationModule_ProvideHttpUrlFactoryFactory(DalvetoApplicationModule module,
            a<AppEnv> envProvider) {
        this.module = module;
        this.envProvider = envProvider;
    }

    @Override
    public c get() {
        return provideHttpUrlFactory(module, envProvider.get());
    }

    public static DalvetoApplicationModule_ProvideHttpUrlFactoryFactory create(DalvetoApplicationModule module,
            a<AppEnv> envProvider) {
        return new DalvetoApplicationModule_ProvideHttpUrlFactoryFactory(module, envProvider);
    }

    /**
     * Static form for callers that already hold an AppEnv.
     */
    public static c provideHttpUrlFactory(DalvetoApplicationModule instance, AppEnv env) {
        c urlFactory = instance.provideHttpUrlFactory(env);
        j_2.e(urlFactory);
        return urlFactory;
    }
}
