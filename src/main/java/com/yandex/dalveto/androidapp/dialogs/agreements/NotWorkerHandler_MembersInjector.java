/*
 * Sets NotWorkerHandler's package-private mUserManager from a Provider. injectMembers reads the
 * provider on every call, while injectMUserManager assigns a value passed in directly. create is a
 * static factory equal to the constructor.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.user.UserManager;
import javax.inject.Provider;

public final class NotWorkerHandler_MembersInjector implements MembersInjector<NotWorkerHandler> {
  private final Provider<UserManager> mUserManagerProvider;

  public NotWorkerHandler_MembersInjector(Provider<UserManager> mUserManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<NotWorkerHandler> create(Provider<UserManager> mUserManagerProvider) {
    return new NotWorkerHandler_MembersInjector(mUserManagerProvider);
  }

  @Override
  public void injectMembers(NotWorkerHandler instance) {
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMUserManager(
      NotWorkerHandler instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
