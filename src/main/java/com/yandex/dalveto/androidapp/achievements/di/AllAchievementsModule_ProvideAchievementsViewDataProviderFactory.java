/*
 * Dagger factory for AchievementsViewDataProvider: it keeps providers for the interactor, deeplink
 * formatter and localizer, resolves them on each get(), and passes them to the module through the
 * static method, which rejects a null result. Nothing is cached, so every get() yields a new data
 * provider.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsViewDataProvider;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllAchievementsModule_ProvideAchievementsViewDataProviderFactory implements Factory<AchievementsViewDataProvider> {
  private final AllAchievementsModule module;

  private final Provider<AchievementsInteractor> interactorProvider;

  private final Provider<DeeplinkFormatter> deeplinkFormatterProvider;

  private final Provider<ValuesLocalizator> valuesLocalizatorProvider;

  /**
   * Providers are stored unresolved; nothing runs until get().
   */
  public AllAchievementsModule_ProvideAchievementsViewDataProviderFactory(
      AllAchievementsModule module, Provider<AchievementsInteractor> interactorProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.deeplinkFormatterProvider = deeplinkFormatterProvider;
    this.valuesLocalizatorProvider = valuesLocalizatorProvider;
  }

  @Override
  public AchievementsViewDataProvider get() {
    // Resolves in the order interactor, deeplink formatter, localizer, matching the module
    // method's parameters rather than the data provider constructor's order.
    return provideAchievementsViewDataProvider(module, interactorProvider.get(), deeplinkFormatterProvider.get(), valuesLocalizatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static AllAchievementsModule_ProvideAchievementsViewDataProviderFactory create(
      AllAchievementsModule module, Provider<AchievementsInteractor> interactorProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider) {
    return new AllAchievementsModule_ProvideAchievementsViewDataProviderFactory(module, interactorProvider, deeplinkFormatterProvider, valuesLocalizatorProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a data provider without a factory
   * instance.
   */
  public static AchievementsViewDataProvider provideAchievementsViewDataProvider(
      AllAchievementsModule module, AchievementsInteractor interactor,
      DeeplinkFormatter deeplinkFormatter, ValuesLocalizator valuesLocalizator) {
    // A null from the module turns into a NullPointerException.
    return Preconditions.checkNotNull(module.provideAchievementsViewDataProvider(interactor, deeplinkFormatter, valuesLocalizator));
  }
}
