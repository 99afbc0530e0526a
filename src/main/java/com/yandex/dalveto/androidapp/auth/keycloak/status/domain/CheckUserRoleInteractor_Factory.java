/*
 * Provides CheckUserRoleInteractor to Dagger from a single UserManager Provider. get() resolves
 * that Provider on each call and constructs a new interactor through newInstance.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain;

import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserRoleInteractor_Factory implements Factory<CheckUserRoleInteractor> {
  private final Provider<UserManager> userManagerProvider;

  public CheckUserRoleInteractor_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static CheckUserRoleInteractor_Factory create(
      Provider<UserManager> userManagerProvider) {
    return new CheckUserRoleInteractor_Factory(userManagerProvider);
  }

  /**
   * Builds the interactor directly from an already resolved UserManager, skipping the Provider; no
   * null check is needed for a constructor call.
   */
  public static CheckUserRoleInteractor newInstance(UserManager userManager) {
    return new CheckUserRoleInteractor(userManager);
  }

  @Override
  public CheckUserRoleInteractor get() {
    return newInstance(userManagerProvider.get());
  }
}
