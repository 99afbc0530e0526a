/*
 * Assigns UpdateUserInfoWork's environment, auth and user fields from three providers held since
 * construction. Each injectMembers call reads every provider once and writes the results through
 * the static inject methods, which can also set a field alone.
 */
package com.yandex.dalveto.androidapp.services;

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserInfoWork_MembersInjector implements MembersInjector {
  private final Provider envInteractorProvider;

  private final Provider authServiceProvider;

  private final Provider userManagerProvider;

  /**
   * Parameter order is env, auth, user, the same as in create; swapping two would only surface as
   * a ClassCastException at the casts in injectMembers.
   */
  public UpdateUserInfoWork_MembersInjector(Provider envInteractorProvider,
      Provider authServiceProvider, Provider userManagerProvider) {
    this.envInteractorProvider = envInteractorProvider;
    this.authServiceProvider = authServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector create(
      Provider envInteractorProvider, Provider authServiceProvider,
      Provider userManagerProvider) {
    return new UpdateUserInfoWork_MembersInjector(envInteractorProvider, authServiceProvider, userManagerProvider);
  }

  public static void injectEnvInteractor(UpdateUserInfoWork instance, EnvInteractor envInteractor) {
    instance.envInteractor = envInteractor;
  }

  public static void injectAuthService(UpdateUserInfoWork instance, auth.AuthService authService) {
    instance.authService = authService;
  }

  public static void injectUserManager(UpdateUserInfoWork instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Casts, then delegates; an object of another type throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((UpdateUserInfoWork) instance);
  }

  /**
   * Fields are set in the order env, auth, user, so the providers' get() calls also happen in that
   * sequence.
   */
  public void injectMembers(UpdateUserInfoWork instance) {
    injectEnvInteractor(instance, (EnvInteractor) envInteractorProvider.get());
    injectAuthService(instance, (auth.AuthService) authServiceProvider.get());
    injectUserManager(instance, (UserManager) userManagerProvider.get());
  }
}
