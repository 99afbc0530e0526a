package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import auth.AuthServices;

import sf.Factory;
import sf.Preconditions;

import zg.Provider2;

/**
 * Supplies LogoutInteractor. It wires the logout listener together with auth services, the user
 * manager, badge notifications, work request processing and the user happiness interactor.
 */
public final class ApplicationInteractorsModule_Companion_LogoutInteractorFactory implements Factory<LogoutInteractor> {
  private final Provider2<LogoutListener> logoutListenerProvider;

  private final Provider2<AuthServices> authServicesProvider;

  private final Provider2<UserManager> userManagerProvider;

  private final Provider2<BadgeNotificationManager> badgeNotificationManagerProvider;

  private final Provider2<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final Provider2<UserHappinessInteractor> userHappinessInteractorProvider;

  public ApplicationInteractorsModule_Companion_LogoutInteractorFactory(
      Provider2<LogoutListener> logoutListenerProvider,
      Provider2<AuthServices> authServicesProvider, Provider2<UserManager> userManagerProvider,
      Provider2<BadgeNotificationManager> badgeNotificationManagerProvider,
      Provider2<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider2<UserHappinessInteractor> userHappinessInteractorProvider) {
    this.logoutListenerProvider = logoutListenerProvider;
    this.authServicesProvider = authServicesProvider;
    this.userManagerProvider = userManagerProvider;
    this.badgeNotificationManagerProvider = badgeNotificationManagerProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
  }

  @Override
  public LogoutInteractor get() {
    return logoutInteractor(logoutListenerProvider.get(), authServicesProvider.get(), userManagerProvider.get(), badgeNotificationManagerProvider.get(), workRequestsProcessorProvider.get(), userHappinessInteractorProvider.get());
  }

  public static ApplicationInteractorsModule_Companion_LogoutInteractorFactory create(
      Provider2<LogoutListener> logoutListenerProvider,
      Provider2<AuthServices> authServicesProvider, Provider2<UserManager> userManagerProvider,
      Provider2<BadgeNotificationManager> badgeNotificationManagerProvider,
      Provider2<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider2<UserHappinessInteractor> userHappinessInteractorProvider) {
    return new ApplicationInteractorsModule_Companion_LogoutInteractorFactory(logoutListenerProvider, authServicesProvider, userManagerProvider, badgeNotificationManagerProvider, workRequestsProcessorProvider, userHappinessInteractorProvider);
  }

  /**
   * This static entry point takes dependencies that are already resolved and forwards them in the
   * module's parameter order.
   */
  public static LogoutInteractor logoutInteractor(LogoutListener logoutListener,
      AuthServices authServices, UserManager userManager,
      BadgeNotificationManager badgeNotificationManager,
      WorkRequestsProcessor workRequestsProcessor,
      UserHappinessInteractor userHappinessInteractor) {
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.logoutInteractor(logoutListener, authServices, userManager, badgeNotificationManager, workRequestsProcessor, userHappinessInteractor));
  }
}
