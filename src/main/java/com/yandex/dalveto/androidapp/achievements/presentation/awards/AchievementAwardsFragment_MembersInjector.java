/*
 * Fills in the viewModelFactory field of an AchievementAwardsFragment that already exists rather
 * than constructing the fragment. The fragment is therefore created elsewhere and must pass
 * through injectMembers before it reads that field.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.awards;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AchievementAwardsFragment_MembersInjector implements MembersInjector<AchievementAwardsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AchievementAwardsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchievementAwardsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AchievementAwardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AchievementAwardsFragment instance) {
    // A factory is taken from the provider on every injection, so each fragment instance gets
    // whatever that provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AchievementAwardsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
