package com.yandex.dalveto.androidapp.profile.domain.interactors;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import k.b_2;

import sf.e_2;

import zg.a_2;

/**
 * Builds a new LogoutInteractorImpl from six providers on every get(). The constructor stores them
 * unchecked, so a null provider only fails when get() runs.
 */
public final class LogoutInteractorImpl_Factory implements e_2 {
  private final a_2 logoutListenerProvider;

  private final a_2 authServicesProvider;

  private final a_2 userManagerProvider;

  private final a_2 badgeNotificationManagerProvider;

  private final a_2 workRequestsProcessorProvider;

  private final a_2 userHappinessInteractorProvider;

  /**
   * All six parameters share the type a_2, so any reordering still compiles. The order must match
   * the one newInstance and the LogoutInteractorImpl constructor expect.
   */
  public LogoutInteractorImpl_Factory(a_2 logoutListenerProvider,
      a_2 authServicesProvider,
      a_2 userManagerProvider,
      a_2 badgeNotificationManagerProvider,
      a_2 workRequestsProcessorProvider,
      a_2 userHappinessInteractorProvider) {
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
    // happiness interactor last. The authServices value is cast to b_2.
    return newInstance((LogoutListener) logoutListenerProvider.get(), (b_2) authServicesProvider.get(), (UserManager) userManagerProvider.get(), (BadgeNotificationManager) badgeNotificationManagerProvider.get(), (WorkRequestsProcessor) workRequestsProcessorProvider.get(), (UserHappinessInteractor) userHappinessInteractorProvider.get());
  }

  public static LogoutInteractorImpl_Factory create(
      a_2 logoutListenerProvider,
      a_2 authServicesProvider,
      a_2 userManagerProvider,
      a_2 badgeNotificationManagerProvider,
      a_2 workRequestsProcessorProvider,
      a_2 userHappinessInteractorProvider) {
    return new LogoutInteractorImpl_Factory(logoutListenerProvider, authServicesProvider, userManagerProvider, badgeNotificationManagerProvider, workRequestsProcessorProvider, userHappinessInteractorProvider);
  }

  /**
   * Positional hand-off: each argument lands in the constructor slot of the same index.
   */
  public static LogoutInteractorImpl newInstance(LogoutListener logoutListener,
      b_2 authServices, UserManager userManager,
      BadgeNotificationManager badgeNotificationManager,
      WorkRequestsProcessor workRequestsProcessor,
      UserHappinessInteractor userHappinessInteractor) {
    return new LogoutInteractorImpl(logoutListener, authServices, userManager, badgeNotificationManager, workRequestsProcessor, userHappinessInteractor);
  }
}
