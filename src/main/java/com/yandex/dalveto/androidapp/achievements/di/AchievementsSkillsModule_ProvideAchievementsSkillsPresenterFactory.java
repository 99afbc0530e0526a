/*
 * Dagger factory that assembles the skills presenter. It holds one provider per presenter
 * dependency and, on every get(), resolves all eight in a fixed order, then hands them with the
 * module to the static method, which calls the module and rejects a null result. Providers are
 * resolved lazily, so a failing dependency surfaces only when get() runs, not when the factory is
 * created.
 */
package com.yandex.dalveto.androidapp.achievements.di;

import androidx.lifecycle.ViewModel;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.RatingInteractor;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractor;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsSkillsModule_ProvideAchievementsSkillsPresenterFactory implements Factory<ViewModel> {
  /**
   * Stateless module instance; it only forwards the arguments to the presenter constructor.
   */
  private final AchievementsSkillsModule module;

  /**
   * Each Provider field matches one parameter of the module method and is read only inside get().
   */
  private final Provider<AchievementsInteractor> achievementsInteractorProvider;

  private final Provider<SkillsInteractor> skillsInteractorProvider;

  private final Provider<RatingInteractor> ratingInteractorProvider;

  /**
   * Unlike the other fields, this one and stringsProvider lack the Provider suffix, yet both hold
   * a Provider rather than the value itself.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<MainSmartRouter> routerProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<DeeplinkFormatter> deeplinkFormatterProvider;

  private final Provider<ValuesLocalizator> valuesLocalizatorProvider;

  /**
   * Parameters are stored as given; none is checked or resolved here.
   */
  public AchievementsSkillsModule_ProvideAchievementsSkillsPresenterFactory(
      AchievementsSkillsModule module, Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<SkillsInteractor> skillsInteractorProvider,
      Provider<RatingInteractor> ratingInteractorProvider, Provider<LocaleProvider> localeProvider,
      Provider<MainSmartRouter> routerProvider, Provider<StringsProvider> stringsProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider) {
    this.module = module;
    this.achievementsInteractorProvider = achievementsInteractorProvider;
    this.skillsInteractorProvider = skillsInteractorProvider;
    this.ratingInteractorProvider = ratingInteractorProvider;
    this.localeProvider = localeProvider;
    this.routerProvider = routerProvider;
    this.stringsProvider = stringsProvider;
    this.deeplinkFormatterProvider = deeplinkFormatterProvider;
    this.valuesLocalizatorProvider = valuesLocalizatorProvider;
  }

  @Override
  public ViewModel get() {
    // Every provider is resolved afresh in the module method's parameter order, and the module
    // builds a new presenter, so repeated calls never share a presenter.
    return provideAchievementsSkillsPresenter(module, achievementsInteractorProvider.get(), skillsInteractorProvider.get(), ratingInteractorProvider.get(), localeProvider.get(), routerProvider.get(), stringsProvider.get(), deeplinkFormatterProvider.get(), valuesLocalizatorProvider.get());
  }

  /**
   * Static entry point, equivalent to the constructor with the same argument order.
   */
  public static AchievementsSkillsModule_ProvideAchievementsSkillsPresenterFactory create(
      AchievementsSkillsModule module, Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<SkillsInteractor> skillsInteractorProvider,
      Provider<RatingInteractor> ratingInteractorProvider, Provider<LocaleProvider> localeProvider,
      Provider<MainSmartRouter> routerProvider, Provider<StringsProvider> stringsProvider,
      Provider<DeeplinkFormatter> deeplinkFormatterProvider,
      Provider<ValuesLocalizator> valuesLocalizatorProvider) {
    return new AchievementsSkillsModule_ProvideAchievementsSkillsPresenterFactory(module, achievementsInteractorProvider, skillsInteractorProvider, ratingInteractorProvider, localeProvider, routerProvider, stringsProvider, deeplinkFormatterProvider, valuesLocalizatorProvider);
  }

  /**
   * Lets callers build the presenter without a factory instance once all eight dependencies are
   * already resolved.
   */
  public static ViewModel provideAchievementsSkillsPresenter(AchievementsSkillsModule module,
      AchievementsInteractor achievementsInteractor, SkillsInteractor skillsInteractor,
      RatingInteractor ratingInteractor, LocaleProvider localeProvider, MainSmartRouter router,
      StringsProvider stringsProvider, DeeplinkFormatter deeplinkFormatter,
      ValuesLocalizator valuesLocalizator) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNull(module.provideAchievementsSkillsPresenter(achievementsInteractor, skillsInteractor, ratingInteractor, localeProvider, router, stringsProvider, deeplinkFormatter, valuesLocalizator));
  }
}
