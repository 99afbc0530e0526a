/*
 * Builds the achievements store by passing four collaborators to the module: the interactor, the
 * localization service, the locale provider and the deeplink formatter. get() resolves all four
 * providers and passes them to the static provide method, which forwards them to the module in the
 * same order and rejects a null result. The factory caches nothing, so each get() asks the module
 * for a new store.
 */
package com.yandex.dalveto.androidapp.achievements.di.overview;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.presentation.common.AchievementsStore;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsOverviewModule_ProvideAchievementsStoreFactory implements Factory<AchievementsStore> {
  private final AchievementsOverviewModule module;

  /**
   * The provider fields are read only in get() and never at construction, so building this factory
   * triggers no upstream work.
   */
  private final Provider<AchievementsInteractor> achievementsInteractorProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<DeeplinkFormatter> deeplinkFormatterProvider;

  public AchievementsOverviewModule_ProvideAchievementsStoreFactory(
      AchievementsOverviewModule module,
      Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider) {
    this.module = module;
    this.achievementsInteractorProvider = achievementsInteractorProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.localeProvider = localeProvider;
    this.deeplinkFormatterProvider = deeplinkFormatterProvider;
  }

  @Override
  public AchievementsStore get() {
    // Providers are called in argument order: interactor, localization, locale, then deeplink
    // formatter. If any of them throws, the module method is not reached.
    return provideAchievementsStore(module, achievementsInteractorProvider.get(), localizationServiceProvider.get(), localeProvider.get(), deeplinkFormatterProvider.get());
  }

  public static AchievementsOverviewModule_ProvideAchievementsStoreFactory create(
      AchievementsOverviewModule module,
      Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider) {
    // Does the same as the constructor. The component uses this entry point and then wraps the
    // result in DoubleCheck, so it shares one store.
    return new AchievementsOverviewModule_ProvideAchievementsStoreFactory(module, achievementsInteractorProvider, localizationServiceProvider, localeProvider, deeplinkFormatterProvider);
  }

  public static AchievementsStore provideAchievementsStore(AchievementsOverviewModule instance,
      AchievementsInteractor achievementsInteractor, LocalizationService localizationService,
      LocaleProvider localeProvider, DeeplinkFormatter deeplinkFormatter) {
    // A null store returned by the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAchievementsStore(achievementsInteractor, localizationService, localeProvider, deeplinkFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
