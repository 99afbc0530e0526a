/*
 * Sets the three package-visible dependency fields of InitializedCaptchaModel from providers.
 * injectMembers takes a value from each provider at call time. It must run before the model
 * touches captchaManager or envInteractor, which is why the model's constructor injects first.
 */
package com.yandex.dalveto.androidapp.captcha.model;

import android.content.Context;

import com.yandex.dalveto.androidapp.captcha.CaptchaManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitializedCaptchaModel_MembersInjector implements MembersInjector<InitializedCaptchaModel> {
  private final Provider<CaptchaManager> captchaManagerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  public InitializedCaptchaModel_MembersInjector(Provider<CaptchaManager> captchaManagerProvider,
      Provider<Context> appContextProvider, Provider<EnvInteractor> envInteractorProvider) {
    this.captchaManagerProvider = captchaManagerProvider;
    this.appContextProvider = appContextProvider;
    this.envInteractorProvider = envInteractorProvider;
  }

  public static MembersInjector<InitializedCaptchaModel> create(
      Provider<CaptchaManager> captchaManagerProvider, Provider<Context> appContextProvider,
      Provider<EnvInteractor> envInteractorProvider) {
    return new InitializedCaptchaModel_MembersInjector(captchaManagerProvider, appContextProvider, envInteractorProvider);
  }

  @Override
  public void injectMembers(InitializedCaptchaModel instance) {
    // Providers are queried on each call, so whether two models share an instance depends on how
    // each provider is scoped.
    injectCaptchaManager(instance, captchaManagerProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectEnvInteractor(instance, envInteractorProvider.get());
  }

  /**
   * These static setters let a component assign one field directly, without building an injector.
   */
  public static void injectCaptchaManager(InitializedCaptchaModel instance,
      CaptchaManager captchaManager) {
    instance.captchaManager = captchaManager;
  }

  public static void injectAppContext(InitializedCaptchaModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectEnvInteractor(InitializedCaptchaModel instance,
      EnvInteractor envInteractor) {
    instance.envInteractor = envInteractor;
  }
}
