/*
 * Dagger members injector that fills the transports model's API requests field from a provider.
 */
package com.yandex.dalveto.androidapp.settings.notifications.transport;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;
import javax.inject.Provider;

public final class NotificationTransportsModelImpl_MembersInjector implements MembersInjector<NotificationTransportsModelImpl> {
   private final Provider<NotificationsApiRequests> notificationsApiRequestsProvider;

   public void injectMembers(NotificationTransportsModelImpl instance) {
      // The provider is queried on each injection, so each instance gets whatever the provider
      // yields at that moment.
      injectNotificationsApiRequests(instance, this.notificationsApiRequestsProvider.get());
   }

   public NotificationTransportsModelImpl_MembersInjector(Provider<NotificationsApiRequests> notificationsApiRequestsProvider) {
      this.notificationsApiRequestsProvider = notificationsApiRequestsProvider;
   }

   public static MembersInjector<NotificationTransportsModelImpl> create(Provider<NotificationsApiRequests> notificationsApiRequestsProvider) {
      return new NotificationTransportsModelImpl_MembersInjector(notificationsApiRequestsProvider);
   }

   /**
    * Writes the field directly, bypassing the setter and its null check.
    */
   public static void injectNotificationsApiRequests(NotificationTransportsModelImpl instance, NotificationsApiRequests notificationsApiRequests) {
      instance.notificationsApiRequests = notificationsApiRequests;
   }
}
