package com.yandex.dalveto.androidapp.dialogs.agreements;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.user.UserManager;

/**
 * Sets NotWorkerHandler's package-private mUserManager field, so that field cannot be made
 * private.
 */
public final class NotWorkerHandler_MembersInjector implements a_2<NotWorkerHandler> {
  private final javax.a.a_2<UserManager> mUserManagerProvider;

  public NotWorkerHandler_MembersInjector(javax.a.a_2<UserManager> mUserManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static a_2<NotWorkerHandler> create(javax.a.a_2<UserManager> mUserManagerProvider) {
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
