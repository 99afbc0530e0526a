/*
 * Supplies the awards screen's ViewModel by passing an AchievementsStore and an
 * AchievementsInteractor to the module's provideAchievementAwardsPresenter method. Each dependency
 * is taken from its own Provider at the moment get is called. The static create method wraps the
 * module and both providers in a new factory. The static provide method holds the module call and
 * its null check, so a caller that already has both dependencies can skip the factory instance.
 */
package com.yandex.dalveto.androidapp.achievements.di.awards;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementAwardsModule_ProvideAchievementAwardsPresenterFactory implements Factory<ViewModel> {
  private final AchievementAwardsModule module;

  private final Provider<AchievementsStore> storeProvider;

  private final Provider<AchievementsInteractor> interactorProvider;

  public AchievementAwardsModule_ProvideAchievementAwardsPresenterFactory(
      AchievementAwardsModule module, Provider<AchievementsStore> storeProvider,
      Provider<AchievementsInteractor> interactorProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached here: every get call asks both providers again and calls the module again,
    // so any single-instance behaviour must come from a wrapper around this factory.
    return provideAchievementAwardsPresenter(module, storeProvider.get(), interactorProvider.get());
  }

  public static AchievementAwardsModule_ProvideAchievementAwardsPresenterFactory create(
      AchievementAwardsModule module, Provider<AchievementsStore> storeProvider,
      Provider<AchievementsInteractor> interactorProvider) {
    return new AchievementAwardsModule_ProvideAchievementAwardsPresenterFactory(module, storeProvider, interactorProvider);
  }

  public static ViewModel provideAchievementAwardsPresenter(AchievementAwardsModule instance,
      AchievementsStore store, AchievementsInteractor interactor) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // reach the ViewModel map.
    return Preconditions.checkNotNullFromProvides(instance.provideAchievementAwardsPresenter(store, interactor));
  }
}
