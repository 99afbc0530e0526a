/*
 * Adapts the module's captcha-attempts method to a Factory. get() pulls an EnvInteractor from its
 * Provider and passes it with the module to the static helper, which calls the module method and
 * rejects a null result. The constructor and create only store the two references.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import captcha.CaptchaMaxAttemptsNumberProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps DalvetoApplicationModule.captchaMaxAttemptsNumberProvider. EnvInteractor is resolved only
 * when get() is called, not when the factory is created.
 */
public final class DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory implements Factory<CaptchaMaxAttemptsNumberProvider> {
    /**
     * Module instance whose captchaMaxAttemptsNumberProvider method does the construction.
     */
    private final DalvetoApplicationModule module;

    private final Provider<EnvInteractor> envInteractorProvider;

    public DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory(DalvetoApplicationModule module, Provider<EnvInteractor> envInteractorProvider) {
        this.module = module;
        this.envInteractorProvider = envInteractorProvider;
    }

    @Override
    public CaptchaMaxAttemptsNumberProvider get() {
        // Every get() asks the provider for an EnvInteractor again and builds a new lambda around
        // it.
        return captchaMaxAttemptsNumberProvider(module, envInteractorProvider.get());
    }

    public static DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory create(DalvetoApplicationModule module, Provider<EnvInteractor> envInteractorProvider) {
        return new DalvetoApplicationModule_CaptchaMaxAttemptsNumberProviderFactory(module, envInteractorProvider);
    }

    public static CaptchaMaxAttemptsNumberProvider captchaMaxAttemptsNumberProvider(DalvetoApplicationModule instance, EnvInteractor envInteractor) {
        CaptchaMaxAttemptsNumberProvider provider = instance.captchaMaxAttemptsNumberProvider(envInteractor);
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // provider.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
