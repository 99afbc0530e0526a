/*
 * Sets notificationsStatusTrackingInteractor on a NotificationsStateTrackingWork object after it
 * exists, because the field is assigned rather than passed to a constructor. injectMembers asks
 * the provider for an interactor and forwards it to the static method, which callers can also use
 * directly with an interactor they already have.
 */
package com.yandex.dalveto.androidapp.notifications;

import com.yandex.dalveto.androidapp.notifications.tracking.domain.interactors.NotificationsStatusTrackingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@java.lang.SuppressWarnings({
    "nullness:type.argument.type.incompatible",
    "nullness:return.type.incompatible",
    "nullness:argument.type.incompatible"
})
public final class NotificationsStateTrackingWork_MembersInjector implements MembersInjector<NotificationsStateTrackingWork> {
  // Resolved on every injectMembers call, not at construction, so the provider must be able to
  // supply an interactor by the time injection runs.
  private final Provider<NotificationsStatusTrackingInteractor> notificationsStatusTrackingInteractorProvider;

  public NotificationsStateTrackingWork_MembersInjector(
      Provider<NotificationsStatusTrackingInteractor> notificationsStatusTrackingInteractorProvider) {
    this.notificationsStatusTrackingInteractorProvider = notificationsStatusTrackingInteractorProvider;
  }

  @Override
  public void injectMembers(NotificationsStateTrackingWork instance) {
    injectNotificationsStatusTrackingInteractor(instance, notificationsStatusTrackingInteractorProvider.get());
  }

  public static MembersInjector<NotificationsStateTrackingWork> create(
      Provider<NotificationsStatusTrackingInteractor> notificationsStatusTrackingInteractorProvider) {
    return new NotificationsStateTrackingWork_MembersInjector(notificationsStatusTrackingInteractorProvider);
  }

  public static void injectNotificationsStatusTrackingInteractor(
      NotificationsStateTrackingWork instance,
      NotificationsStatusTrackingInteractor notificationsStatusTrackingInteractor) {
    // This is a plain field write, so the field must remain non-private and reachable from this
    // package; a null instance fails with NullPointerException.
    instance.notificationsStatusTrackingInteractor = notificationsStatusTrackingInteractor;
  }
}
