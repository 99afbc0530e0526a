/*
 * Dagger factory that turns the overview module and a provider of AchievementsViewDataProvider
 * into a ViewModel. get() resolves a data provider and passes it to the static method, which asks
 * the module for the presenter and rejects a null result.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsViewDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory implements Factory<ViewModel> {
  private final AchievementsOverviewModule module;

  private final Provider<AchievementsViewDataProvider> providerProvider;

  public AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory(
      AchievementsOverviewModule module, Provider<AchievementsViewDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is consulted on every call and the module builds a new presenter, so repeated
    // calls never share one.
    return provideAchievementOverviewPresenter(module, providerProvider.get());
  }

  public static AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory create(
      AchievementsOverviewModule module, Provider<AchievementsViewDataProvider> providerProvider) {
    return new AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory(module, providerProvider);
  }

  public static ViewModel provideAchievementOverviewPresenter(AchievementsOverviewModule module,
      AchievementsViewDataProvider provider) {
    // Throws NullPointerException if the module returns null rather than passing null on.
    return Preconditions.checkNotNull(module.provideAchievementOverviewPresenter(provider));
  }
}
