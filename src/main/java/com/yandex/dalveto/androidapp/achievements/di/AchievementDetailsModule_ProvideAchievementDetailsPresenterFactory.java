/*
 * Dagger factory that turns the details module and a provider of AchievementsViewDataProvider into
 * a ViewModel. get() resolves a data provider and passes it to the static method, which asks the
 * module for the presenter and rejects a null result.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsViewDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory implements Factory<ViewModel> {
  private final AchievementDetailsModule module;

  private final Provider<AchievementsViewDataProvider> providerProvider;

  public AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory(AchievementDetailsModule module,
      Provider<AchievementsViewDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked again on every call and the module builds a new presenter, so nothing
    // is cached here.
    return provideAchievementDetailsPresenter(module, providerProvider.get());
  }

  public static AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory create(
      AchievementDetailsModule module, Provider<AchievementsViewDataProvider> providerProvider) {
    return new AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory(module, providerProvider);
  }

  public static ViewModel provideAchievementDetailsPresenter(AchievementDetailsModule module,
      AchievementsViewDataProvider provider) {
    // Throws NullPointerException if the module returns null instead of returning it.
    return Preconditions.checkNotNull(module.provideAchievementDetailsPresenter(provider));
  }
}
