/*
 * Sets the viewModelFactory field on an AchievementDetailsFragment that was created elsewhere.
 * Until injectMembers or injectViewModelFactory runs on that instance, the field keeps whatever
 * value it had before.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.details;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AchievementDetailsFragment_MembersInjector implements MembersInjector<AchievementDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AchievementDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AchievementDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AchievementDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AchievementDetailsFragment instance) {
    // The provider is consulted once per injected fragment, not once per injector, so two
    // fragments may receive different factories if the provider returns new ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AchievementDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
