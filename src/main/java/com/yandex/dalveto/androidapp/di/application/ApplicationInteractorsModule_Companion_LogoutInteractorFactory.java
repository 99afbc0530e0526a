/*
 * Holds six providers and, on each get(), resolves them and passes the results to
 * ApplicationInteractorsModule.Companion.logoutInteractor through the static logoutInteractor
 * method. The listener, auth services, user manager, badge manager, work processor and happiness
 * interactor travel in that fixed order through the constructor, create(), get() and the static
 * method. The factory stores nothing but the providers, so every get() asks the module for a
 * LogoutInteractor again and applies the non-null check.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.gateways.BadgeNotificationManager;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.listeners.LogoutListener;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import auth.AuthServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LogoutInteractor. It wires the logout listener together with auth services, the user
 * manager, badge notifications, work request processing and the user happiness interactor.
 */
public final class ApplicationInteractorsModule_Companion_LogoutInteractorFactory implements Factory<LogoutInteractor> {
  /**
   * This is the first dependency resolved in get(), ahead of the auth, user, badge, work and
   * happiness dependencies.
   */
  private final Provider<LogoutListener> logoutListenerProvider;

  private final Provider<AuthServices> authServicesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BadgeNotificationManager> badgeNotificationManagerProvider;

  private final Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  /**
   * Only assigns fields. No provider is called here, so building the factory resolves none of the
   * six dependencies.
   */
  public ApplicationInteractorsModule_Companion_LogoutInteractorFactory(
      Provider<LogoutListener> logoutListenerProvider,
      Provider<AuthServices> authServicesProvider, Provider<UserManager> userManagerProvider,
      Provider<BadgeNotificationManager> badgeNotificationManagerProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider) {
    this.logoutListenerProvider = logoutListenerProvider;
    this.authServicesProvider = authServicesProvider;
    this.userManagerProvider = userManagerProvider;
    this.badgeNotificationManagerProvider = badgeNotificationManagerProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
  }

  @Override
  public LogoutInteractor get() {
    // Left-to-right evaluation resolves the listener first and the happiness interactor last. An
    // exception from any provider stops the rest from being called, and no interactor is produced.
    return logoutInteractor(logoutListenerProvider.get(), authServicesProvider.get(), userManagerProvider.get(), badgeNotificationManagerProvider.get(), workRequestsProcessorProvider.get(), userHappinessInteractorProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument, so both give the same factory for the same
   * providers.
   */
  public static ApplicationInteractorsModule_Companion_LogoutInteractorFactory create(
      Provider<LogoutListener> logoutListenerProvider,
      Provider<AuthServices> authServicesProvider, Provider<UserManager> userManagerProvider,
      Provider<BadgeNotificationManager> badgeNotificationManagerProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider) {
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
    // If the Companion method returns null, checkNotNullFromProvides throws a
    // NullPointerException, so a null interactor never reaches callers.
    return Preconditions.checkNotNullFromProvides(ApplicationInteractorsModule.Companion.logoutInteractor(logoutListener, authServices, userManager, badgeNotificationManager, workRequestsProcessor, userHappinessInteractor));
  }
}
