package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import h.g.a.a.h.c.b;

import i.c.e_2;
import i.c.j_2;

import k.a.a;

/**
 * Wraps DalvetoApplicationModule.captchaMaxAttemptsNumberProvider. EnvInteractor is resolved only
 * when get() is called, not when the factory is created.
 */
public final class DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory implements e_2<b> {
    private final DalvetoApplicationModule module;

    private final a<EnvInteractor> envInteractorProvider;

    public DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory(DalvetoApplicationModule module, a<EnvInteractor> envInteractorProvider) {
        this.module = module;
        this.envInteractorProvider = envInteractorProvider;
    }

    @Override
    public b get() {
        // Each get() asks envInteractorProvider again and returns a new lambda from the module.
        return captchaMaxAttemptsNumberProvider(module, envInteractorProvider.get());
    }

    public static DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory create(DalvetoApplicationModule module, a<EnvInteractor> envInteractorProvider) {
        return new DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory(module, envInteractorProvider);
    }

    /**
     * Static form, so a caller holding the module and an EnvInteractor need not create a factory.
     */
    public static b captchaMaxAttemptsNumberProvider(DalvetoApplicationModule instance, EnvInteractor envInteractor) {
        b provider = instance.captchaMaxAttemptsNumberProvider(envInteractor);
        j_2.e(provider);
        return provider;
    }
}
