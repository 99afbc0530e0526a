package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import rf.b_2;

import zg.a_2;

public final class UpdateUserInfoWork_MembersInjector implements b_2 {
  private final a_2 envInteractorProvider;

  private final a_2 authServiceProvider;

  private final a_2 userManagerProvider;

  /**
   * The parameter order here must match create and the callers that build this injector.
   */
  public UpdateUserInfoWork_MembersInjector(a_2 envInteractorProvider,
      a_2 authServiceProvider, a_2 userManagerProvider) {
    this.envInteractorProvider = envInteractorProvider;
    this.authServiceProvider = authServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static b_2 create(
      a_2 envInteractorProvider, a_2 authServiceProvider,
      a_2 userManagerProvider) {
    return new UpdateUserInfoWork_MembersInjector(envInteractorProvider, authServiceProvider, userManagerProvider);
  }

  /**
   * These static setters write package-visible fields directly, so the injector must stay in the
   * same package as UpdateUserInfoWork.
   */
  public static void injectEnvInteractor(UpdateUserInfoWork instance, EnvInteractor envInteractor) {
    instance.envInteractor = envInteractor;
  }

  public static void injectAuthService(UpdateUserInfoWork instance, k.a_2 authService) {
    instance.authService = authService;
  }

  public static void injectUserManager(UpdateUserInfoWork instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts from Object, so a wrong instance type fails here with ClassCastException.
    injectMembers((UpdateUserInfoWork) instance);
  }

  public void injectMembers(UpdateUserInfoWork instance) {
    // Each provider is queried once per injection, in the order env, auth, user. Any dependency
    // that needs another must not rely on this order.
    injectEnvInteractor(instance, (EnvInteractor) envInteractorProvider.get());
    injectAuthService(instance, (k.a_2) authServiceProvider.get());
    injectUserManager(instance, (UserManager) userManagerProvider.get());
  }
}
