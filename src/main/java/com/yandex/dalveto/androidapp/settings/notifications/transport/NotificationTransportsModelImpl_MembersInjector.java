package com.yandex.dalveto.androidapp.settings.notifications.transport;

import b.a_2;

import com.yandex.dalveto.androidapp.settings.notifications.NotificationsApiRequests;

/**
 * Fills notificationsApiRequests on a NotificationTransportsModelImpl from a provider.
 */
public final class NotificationTransportsModelImpl_MembersInjector implements a_2<NotificationTransportsModelImpl> {
   private final javax.a.a_2<NotificationsApiRequests> notificationsApiRequestsProvider;

   public void injectMembers(NotificationTransportsModelImpl instance) {
      // The provider is asked again on every call, so each instance gets what it returns at that
      // moment.
      injectNotificationsApiRequests(instance, this.notificationsApiRequestsProvider.get());
   }

   public NotificationTransportsModelImpl_MembersInjector(javax.a.a_2<NotificationsApiRequests> notificationsApiRequestsProvider) {
      this.notificationsApiRequestsProvider = notificationsApiRequestsProvider;
   }

   public static a_2<NotificationTransportsModelImpl> create(javax.a.a_2<NotificationsApiRequests> notificationsApiRequestsProvider) {
      return new NotificationTransportsModelImpl_MembersInjector(notificationsApiRequestsProvider);
   }

   public static void injectNotificationsApiRequests(NotificationTransportsModelImpl instance, NotificationsApiRequests notificationsApiRequests) {
      // A direct field write, possible because the field is protected and this class shares its
      // package.
      instance.notificationsApiRequests = notificationsApiRequests;
   }
}
