/*
 * Supplies the details screen's ViewModel by taking an AchievementsStore from its provider on each
 * get and passing it to the module's provideAchievementDetailsPresenter. create wraps a module and
 * a store provider in a new factory. The static provideAchievementDetailsPresenter makes the
 * module call and the null check for callers that already hold a store.
 */
package com.yandex.dalveto.androidapp.achievements.di.details;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory implements Factory<ViewModel> {
  private final AchievementDetailsModule module;

  private final Provider<AchievementsStore> storeProvider;

  public AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory(
      AchievementDetailsModule module, Provider<AchievementsStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ViewModel get() {
    // No result is kept, so each get call asks the module for a presenter again.
    return provideAchievementDetailsPresenter(module, storeProvider.get());
  }

  public static AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory create(
      AchievementDetailsModule module, Provider<AchievementsStore> storeProvider) {
    return new AchievementDetailsModule_ProvideAchievementDetailsPresenterFactory(module, storeProvider);
  }

  public static ViewModel provideAchievementDetailsPresenter(AchievementDetailsModule instance,
      AchievementsStore store) {
    // A null from the module makes checkNotNullFromProvides throw rather than returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideAchievementDetailsPresenter(store));
  }
}
