/*
 * Dagger members injector that fills the dalvetoNotificationManger field of an already created
 * NotificationsFragment, taking the value from the provider at each injectMembers call.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.main;

import com.yandex.dalveto.androidapp.notifications.common.DalvetoNotificationManger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<DalvetoNotificationManger> dalvetoNotificationMangerProvider;

  public NotificationsFragment_MembersInjector(
      Provider<DalvetoNotificationManger> dalvetoNotificationMangerProvider) {
    this.dalvetoNotificationMangerProvider = dalvetoNotificationMangerProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<DalvetoNotificationManger> dalvetoNotificationMangerProvider) {
    return new NotificationsFragment_MembersInjector(dalvetoNotificationMangerProvider);
  }

  public static void injectDalvetoNotificationManger(NotificationsFragment instance,
      DalvetoNotificationManger dalvetoNotificationManger) {
    // Assigns the field directly, so it must stay non-private and visible from this package;
    // renaming it requires changing this line.
    instance.dalvetoNotificationManger = dalvetoNotificationManger;
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectDalvetoNotificationManger(instance, dalvetoNotificationMangerProvider.get());
  }
}
