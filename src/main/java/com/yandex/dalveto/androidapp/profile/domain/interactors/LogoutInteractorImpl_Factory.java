/*
 * Assembles a LogoutInteractorImpl from six dependencies drawn from auth, user, notification,
 * background-work and feedback code. create() or the constructor stores one Provider per
 * dependency. get() resolves them all, casts each to its expected type and passes them to
 * newInstance, which calls the constructor. No resolved value is kept, so every get() returns a
 * new interactor built from whatever the providers return at that moment.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import auth.AuthServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractorImpl_Factory implements Factory {
  private final Provider logoutListenerProvider;

  private final Provider authServicesProvider;

  private final Provider userManagerProvider;

  private final Provider badgeNotificationManagerProvider;

  private final Provider workRequestsProcessorProvider;

  private final Provider userHappinessInteractorProvider;

  /**
   * All six parameters share the type Provider, so any reordering still compiles. The order must match
   * the one newInstance and the LogoutInteractorImpl constructor expect.
   */
  public LogoutInteractorImpl_Factory(Provider logoutListenerProvider,
      Provider authServicesProvider,
      Provider userManagerProvider,
      Provider badgeNotificationManagerProvider,
      Provider workRequestsProcessorProvider,
      Provider userHappinessInteractorProvider) {
    // Fields are assigned as given; no provider is called or null-checked here, so a null provider
    // shows up only as a NullPointerException when get() runs.
    this.logoutListenerProvider = logoutListenerProvider;
    this.authServicesProvider = authServicesProvider;
    this.userManagerProvider = userManagerProvider;
    this.badgeNotificationManagerProvider = badgeNotificationManagerProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
  }

  @Override
  public LogoutInteractorImpl get() {
    // Providers are called left to right in declaration order, logout listener first and user
    // happiness interactor last. The authServices value is cast to AuthServices.
    return newInstance((LogoutListener) logoutListenerProvider.get(), (AuthServices) authServicesProvider.get(), (UserManager) userManagerProvider.get(), (BadgeNotificationManager) badgeNotificationManagerProvider.get(), (WorkRequestsProcessor) workRequestsProcessorProvider.get(), (UserHappinessInteractor) userHappinessInteractorProvider.get());
  }

  /**
   * create() forwards its arguments unchanged to the constructor, so the same six-provider order
   * applies to both.
   */
  public static LogoutInteractorImpl_Factory create(
      Provider logoutListenerProvider,
      Provider authServicesProvider,
      Provider userManagerProvider,
      Provider badgeNotificationManagerProvider,
      Provider workRequestsProcessorProvider,
      Provider userHappinessInteractorProvider) {
    return new LogoutInteractorImpl_Factory(logoutListenerProvider, authServicesProvider, userManagerProvider, badgeNotificationManagerProvider, workRequestsProcessorProvider, userHappinessInteractorProvider);
  }

  /**
   * Takes resolved values rather than providers, so the interactor can be built when all six
   * objects are already at hand. Arguments reach the constructor unchanged, with no null check
   * here.
   */
  public static LogoutInteractorImpl newInstance(LogoutListener logoutListener,
      AuthServices authServices, UserManager userManager,
      BadgeNotificationManager badgeNotificationManager,
      WorkRequestsProcessor workRequestsProcessor,
      UserHappinessInteractor userHappinessInteractor) {
    return new LogoutInteractorImpl(logoutListener, authServices, userManager, badgeNotificationManager, workRequestsProcessor, userHappinessInteractor);
  }
}
