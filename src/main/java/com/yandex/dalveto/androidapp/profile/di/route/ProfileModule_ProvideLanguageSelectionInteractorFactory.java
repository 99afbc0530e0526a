/*
 * Dagger factory that produces a LanguageSelectionInteractor by resolving five dependencies from
 * providers and handing them to the ProfileModule instance, which does the actual construction.
 * The constructor and create only store the module and the providers, so nothing is resolved
 * before get runs. Each get call asks every provider again and calls the module method again. The
 * static provideLanguageSelectionInteractor is the common path for get and for any direct caller,
 * so every result passes the same step before it is returned.
 */
package com.yandex.dalveto.androidapp.profile.di.route;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguageRepository;
import com.yandex.dalveto.androidapp.profile.domain.gateways.LanguagesApi;
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LanguageSelectionInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideLanguageSelectionInteractorFactory implements Factory<LanguageSelectionInteractor> {
  private final ProfileModule module;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<ProfileEditingRepository> profileEditingRepositoryProvider;

  private final Provider<LanguagesApi> languagesApiProvider;

  private final Provider<StringsProvider> stringsProvider;

  private final Provider<LocaleProvider> localeProvider;

  public ProfileModule_ProvideLanguageSelectionInteractorFactory(ProfileModule module,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ProfileEditingRepository> profileEditingRepositoryProvider,
      Provider<LanguagesApi> languagesApiProvider, Provider<StringsProvider> stringsProvider,
      Provider<LocaleProvider> localeProvider) {
    this.module = module;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.profileEditingRepositoryProvider = profileEditingRepositoryProvider;
    this.languagesApiProvider = languagesApiProvider;
    this.stringsProvider = stringsProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * Resolves the providers on every call, in parameter order: language repository, profile editing
   * repository, languages API, strings, then locale. Whether the resolved objects are shared
   * across calls depends on how those providers are scoped.
   */
  @Override
  public LanguageSelectionInteractor get() {
    return provideLanguageSelectionInteractor(module, languageRepositoryProvider.get(), profileEditingRepositoryProvider.get(), languagesApiProvider.get(), stringsProvider.get(), localeProvider.get());
  }

  public static ProfileModule_ProvideLanguageSelectionInteractorFactory create(ProfileModule module,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ProfileEditingRepository> profileEditingRepositoryProvider,
      Provider<LanguagesApi> languagesApiProvider, Provider<StringsProvider> stringsProvider,
      Provider<LocaleProvider> localeProvider) {
    return new ProfileModule_ProvideLanguageSelectionInteractorFactory(module, languageRepositoryProvider, profileEditingRepositoryProvider, languagesApiProvider, stringsProvider, localeProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can be called without providers. The
   * module method's result goes through Preconditions.e before it is returned.
   */
  public static LanguageSelectionInteractor provideLanguageSelectionInteractor(ProfileModule instance,
      LanguageRepository languageRepository, ProfileEditingRepository profileEditingRepository,
      LanguagesApi languagesApi, StringsProvider stringsProvider, LocaleProvider localeProvider) {
    LanguageSelectionInteractor interactor = instance.provideLanguageSelectionInteractor(languageRepository, profileEditingRepository, languagesApi, stringsProvider, localeProvider);
    Preconditions.e(interactor);
    return interactor;
  }
}
