/*
 * Creates a ChangePhoneFlowInteractor through
 * ProfileDependenciesResolutionModule.Companion.changePhoneFlowInteractor, feeding it a
 * ProfileRouter and a PhoneScenario drawn from two providers. On each get() the router is resolved
 * before the scenario, and the Companion method is invoked again, so every call can yield a new
 * interactor. The Companion listener factories nearby consume a Provider of this type, so how this
 * factory is scoped decides whether they share one interactor.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.phone.PhoneScenario;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneFlowInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDependenciesResolutionModule_Companion_ChangePhoneFlowInteractorFactory implements Factory<ChangePhoneFlowInteractor> {
  private final Provider<ProfileRouter> routerProvider;

  private final Provider<PhoneScenario> phoneScenarioProvider;

  public ProfileDependenciesResolutionModule_Companion_ChangePhoneFlowInteractorFactory(
      Provider<ProfileRouter> routerProvider, Provider<PhoneScenario> phoneScenarioProvider) {
    this.routerProvider = routerProvider;
    this.phoneScenarioProvider = phoneScenarioProvider;
  }

  @Override
  public ChangePhoneFlowInteractor get() {
    return changePhoneFlowInteractor(routerProvider.get(), phoneScenarioProvider.get());
  }

  public static ProfileDependenciesResolutionModule_Companion_ChangePhoneFlowInteractorFactory create(
      Provider<ProfileRouter> routerProvider, Provider<PhoneScenario> phoneScenarioProvider) {
    return new ProfileDependenciesResolutionModule_Companion_ChangePhoneFlowInteractorFactory(routerProvider, phoneScenarioProvider);
  }

  /**
   * Static variant taking the router and scenario directly; a null result from the Companion
   * method is rejected with NullPointerException.
   */
  public static ChangePhoneFlowInteractor changePhoneFlowInteractor(ProfileRouter router,
      PhoneScenario phoneScenario) {
    return Preconditions.checkNotNullFromProvides(ProfileDependenciesResolutionModule.Companion.changePhoneFlowInteractor(router, phoneScenario));
  }
}
