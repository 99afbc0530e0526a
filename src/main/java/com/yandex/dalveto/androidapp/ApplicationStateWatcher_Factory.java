/*
 * A Dagger factory that builds ApplicationStateWatcher from three providers.
 */
package com.yandex.dalveto.androidapp;

import com.yandex.dalveto.androidapp.deeplinks.AssignmentDeeplinkHolder;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationStateWatcher_Factory implements Factory<ApplicationStateWatcher> {
  /**
   * The fields are raw Provider types, so get casts each provided value to the type the
   * constructor takes.
   */
  private final Provider userHappinessInteractorProvider;

  private final Provider userManagerProvider;

  private final Provider deeplinkHolderProvider;

  public ApplicationStateWatcher_Factory(Provider userHappinessInteractorProvider, Provider userManagerProvider, Provider deeplinkHolderProvider) {
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.userManagerProvider = userManagerProvider;
    this.deeplinkHolderProvider = deeplinkHolderProvider;
  }

  @Override
  public ApplicationStateWatcher get() {
    // Each call asks every provider again, so unless a provider is scoped, each watcher gets fresh
    // dependencies. Arguments go in constructor order: interactor, user manager, deeplink holder.
    return newInstance((UserHappinessInteractor) userHappinessInteractorProvider.get(), (UserManager) userManagerProvider.get(), (AssignmentDeeplinkHolder) deeplinkHolderProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get.
   */
  public static ApplicationStateWatcher_Factory create(Provider userHappinessInteractorProvider, Provider userManagerProvider, Provider deeplinkHolderProvider) {
    return new ApplicationStateWatcher_Factory(userHappinessInteractorProvider, userManagerProvider, deeplinkHolderProvider);
  }

  /**
   * Builds a watcher from values already in hand, without touching any provider.
   */
  public static ApplicationStateWatcher newInstance(UserHappinessInteractor userHappinessInteractor, UserManager userManager, AssignmentDeeplinkHolder deeplinkHolder) {
    return new ApplicationStateWatcher(userHappinessInteractor, userManager, deeplinkHolder);
  }
}
