/*
 * Builds RegistrationPresenter objects for Dagger injection. The factory holds one Provider for
 * each of the presenter's eight dependencies and resolves none of them when it is created. Each
 * get call pulls one value from every provider in a fixed order and hands them to newInstance,
 * which calls the presenter constructor with the same order. create and the constructor only store
 * the providers.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration;

import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditContract;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.common.Differ;
import com.yandex.dalveto.androidapp.profile.presentation.common.ProfileDiffResult;
import com.yandex.dalveto.androidapp.profile.presentation.common.ValidationResultReducer;
import com.yandex.dalveto.androidapp.profile.presentation.router.ProfileRouter;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  private final Provider<ProfileRouter> routerProvider;

  private final Provider<Differ<ProfileEditContract, ProfileDiffResult>> profileDifferProvider;

  private final Provider<ValidationResultReducer> validationReducerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs, so building the factory
   * has no side effects on the dependency graph.
   */
  public RegistrationPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<ProfileRouter> routerProvider,
      Provider<Differ<ProfileEditContract, ProfileDiffResult>> profileDifferProvider,
      Provider<ValidationResultReducer> validationReducerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.routerProvider = routerProvider;
    this.profileDifferProvider = profileDifferProvider;
    this.validationReducerProvider = validationReducerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it returns a new factory
   * on each call.
   */
  public static RegistrationPresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<ProfileRouter> routerProvider,
      Provider<Differ<ProfileEditContract, ProfileDiffResult>> profileDifferProvider,
      Provider<ValidationResultReducer> validationReducerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new RegistrationPresenter_Factory(profileInteractorProvider, logoutInteractorProvider, registrationInteractorProvider, experimentsInteractorProvider, routerProvider, profileDifferProvider, validationReducerProvider, mainSchedulerProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, with no providers involved.
   * The argument order must stay in step with the RegistrationPresenter constructor, so a change
   * to that constructor needs the same change here and in get.
   */
  public static RegistrationPresenter newInstance(ProfileInteractor profileInteractor,
      LogoutInteractor logoutInteractor, RegistrationInteractor registrationInteractor,
      ExperimentsInteractor experimentsInteractor, ProfileRouter router,
      Differ<ProfileEditContract, ProfileDiffResult> profileDiffer,
      ValidationResultReducer validationReducer, Scheduler mainScheduler) {
    return new RegistrationPresenter(profileInteractor, logoutInteractor, registrationInteractor, experimentsInteractor, router, profileDiffer, validationReducer, mainScheduler);
  }

  @Override
  public RegistrationPresenter get() {
    // Every call asks each provider again and returns a new presenter. Whether two presenters
    // share a dependency instance depends on how that provider is bound, not on this factory.
    return newInstance(profileInteractorProvider.get(), logoutInteractorProvider.get(), registrationInteractorProvider.get(), experimentsInteractorProvider.get(), routerProvider.get(), profileDifferProvider.get(), validationReducerProvider.get(), mainSchedulerProvider.get());
  }
}
