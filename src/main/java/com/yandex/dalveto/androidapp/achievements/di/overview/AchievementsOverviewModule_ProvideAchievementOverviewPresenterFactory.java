/*
 * Supplies the achievements overview presenter as a ViewModel by handing a store and a router to
 * the module's provide method. get() pulls both values from the injected providers on every call.
 * The static helper lets callers build the presenter from values they already have, with the same
 * null check.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory implements Factory<ViewModel> {
  private final AchievementsOverviewModule module;

  private final Provider<AchievementsStore> storeProvider;

  private final Provider<MainSmartRouter> routerProvider;

  public AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory(
      AchievementsOverviewModule module, Provider<AchievementsStore> storeProvider,
      Provider<MainSmartRouter> routerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ViewModel get() {
    // Both providers are resolved on every call and this factory keeps no instance, so whether the
    // store or router is shared depends on how the caller wrapped those providers.
    return provideAchievementOverviewPresenter(module, storeProvider.get(), routerProvider.get());
  }

  public static AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory create(
      AchievementsOverviewModule module, Provider<AchievementsStore> storeProvider,
      Provider<MainSmartRouter> routerProvider) {
    return new AchievementsOverviewModule_ProvideAchievementOverviewPresenterFactory(module, storeProvider, routerProvider);
  }

  public static ViewModel provideAchievementOverviewPresenter(
      AchievementsOverviewModule instance, AchievementsStore store, MainSmartRouter router) {
    // A null from the module method becomes a NullPointerException with this message here, before
    // it can reach the view model map.
    return Preconditions.checkNotNull(instance.provideAchievementOverviewPresenter(store, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
