/*
 * Dagger members injector for NotWorkerHandler. injectMembers resolves a UserManager from the
 * provider on each call and assigns it directly to the package-visible userManager field, which
 * onPositiveClick uses to check the user's role.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.presentation;

import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotWorkerHandler_MembersInjector implements MembersInjector<NotWorkerHandler> {
  private final Provider<UserManager> userManagerProvider;

  public NotWorkerHandler_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<NotWorkerHandler> create(
      Provider<UserManager> userManagerProvider) {
    return new NotWorkerHandler_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(NotWorkerHandler instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(NotWorkerHandler instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
