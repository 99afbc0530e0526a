/*
 * Builds AchievementsBadgeCountUpdatesUseCase objects for dependency injection: get() asks the
 * stored provider for an AchievementsInteractor and hands it to newInstance, which calls the use
 * case's constructor.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AchievementsBadgeCountUpdatesUseCase_Factory implements Factory<AchievementsBadgeCountUpdatesUseCase> {
  private final Provider<AchievementsInteractor> achievementsInteractorProvider;

  public AchievementsBadgeCountUpdatesUseCase_Factory(
      Provider<AchievementsInteractor> achievementsInteractorProvider) {
    this.achievementsInteractorProvider = achievementsInteractorProvider;
  }

  @Override
  public AchievementsBadgeCountUpdatesUseCase get() {
    // A new use case is built on every call. Whether the interactor behind it is shared between
    // them depends on the provider passed in.
    return newInstance(achievementsInteractorProvider.get());
  }

  public static AchievementsBadgeCountUpdatesUseCase_Factory create(
      Provider<AchievementsInteractor> achievementsInteractorProvider) {
    return new AchievementsBadgeCountUpdatesUseCase_Factory(achievementsInteractorProvider);
  }

  public static AchievementsBadgeCountUpdatesUseCase newInstance(
      AchievementsInteractor achievementsInteractor) {
    return new AchievementsBadgeCountUpdatesUseCase(achievementsInteractor);
  }
}
