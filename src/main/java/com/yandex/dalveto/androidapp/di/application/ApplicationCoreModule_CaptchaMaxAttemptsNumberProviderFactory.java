package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import captcha.CaptchaMaxAttemptsNumberProvider;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Needs both the module and an EnvInteractor. The interactor is read when get() runs and is
 * captured by the returned lambda, which fetches Env later, on each use.
 */
public final class ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory implements e_2 {
    private final ApplicationCoreModule module;

    private final a_2 envInteractorProvider;

    public ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory(
            ApplicationCoreModule module, a_2 envInteractorProvider) {
        this.module = module;
        this.envInteractorProvider = envInteractorProvider;
    }

    public static CaptchaMaxAttemptsNumberProvider captchaMaxAttemptsNumberProvider(
            ApplicationCoreModule module, EnvInteractor envInteractor) {
        return i_2.e(module.captchaMaxAttemptsNumberProvider(envInteractor));
    }

    public static ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory create(
            ApplicationCoreModule module, a_2 envInteractorProvider) {
        return new ApplicationCoreModule_CaptchaMaxAttemptsNumberProviderFactory(module, envInteractorProvider);
    }

    @Override public CaptchaMaxAttemptsNumberProvider get() {
        return captchaMaxAttemptsNumberProvider(module, (EnvInteractor) envInteractorProvider.get());
    }
}
