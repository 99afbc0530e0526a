/*
 * Builds a ChangePhoneFlowInteractor from a ProfileRouter and a PhoneScenario through
 * ProfileDependenciesResolutionModule.changePhoneFlowInteractor. Both providers are read on each
 * get(), router first and then scenario, and the module method runs every time, so this factory
 * caches nothing. Each listener factory in this package takes a Provider of this interactor as its
 * only input. Sharing one interactor among those listeners therefore relies on the scoping of that
 * provider.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.phone.PhoneScenario;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory implements Factory<ChangePhoneFlowInteractor> {
  private final Provider<ProfileRouter> routerProvider;

  private final Provider<PhoneScenario> phoneScenarioProvider;

  public ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory(
      Provider<ProfileRouter> routerProvider, Provider<PhoneScenario> phoneScenarioProvider) {
    this.routerProvider = routerProvider;
    this.phoneScenarioProvider = phoneScenarioProvider;
  }

  @Override
  public ChangePhoneFlowInteractor get() {
    return changePhoneFlowInteractor(routerProvider.get(), phoneScenarioProvider.get());
  }

  public static ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory create(
      Provider<ProfileRouter> routerProvider, Provider<PhoneScenario> phoneScenarioProvider) {
    return new ProfileDependenciesResolutionModule_ChangePhoneFlowInteractorFactory(routerProvider, phoneScenarioProvider);
  }

  /**
   * Usable without providers; throws NullPointerException if the module method returns null.
   */
  public static ChangePhoneFlowInteractor changePhoneFlowInteractor(ProfileRouter router,
      PhoneScenario phoneScenario) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.changePhoneFlowInteractor(router, phoneScenario));
  }
}
