/*
 * Produces a CaptchaMaxAttemptsNumberProvider by handing an EnvInteractor from
 * envInteractorProvider to ApplicationCoreModule.captchaMaxAttemptsNumberProvider. get() resolves
 * the interactor and builds the lambda, but no Env is read until that lambda is itself invoked.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import captcha.CaptchaMaxAttemptsNumberProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory implements Factory {
    private final ApplicationCoreModule module;

    /**
     * Raw Provider whose value get() casts to EnvInteractor.
     */
    private final Provider envInteractorProvider;

    public ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory(
            ApplicationCoreModule module, Provider envInteractorProvider) {
        this.module = module;
        this.envInteractorProvider = envInteractorProvider;
    }

    public static CaptchaMaxAttemptsNumberProvider captchaMaxAttemptsNumberProvider(
            ApplicationCoreModule module, EnvInteractor envInteractor) {
        return Preconditions.checkNotNullFromProvides(module.captchaMaxAttemptsNumberProvider(envInteractor));
    }

    public static ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory create(
            ApplicationCoreModule module, Provider envInteractorProvider) {
        return new ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory(module, envInteractorProvider);
    }

    @Override public CaptchaMaxAttemptsNumberProvider get() {
        // A new lambda capturing the current EnvInteractor is created on every call. A lambda
        // expression is never null, so the module's result always passes the check in
        // captchaMaxAttemptsNumberProvider.
        return captchaMaxAttemptsNumberProvider(module, (EnvInteractor) envInteractorProvider.get());
    }
}
