/*
 * Builds the LanguagesRepository from two DAOs, one for interface languages and one for task
 * languages, plus a SharedRoomDataSourceInvalidationTracker. Each get() resolves all three
 * providers and hands the values to ApplicationGatewaysModule.Companion.languagesRepository,
 * reached through the static Companion reference. The static languagesRepository method also
 * serves callers that already hold the three values.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao;
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao;
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory implements Factory {
  /**
   * Resolved in get(), first of the three providers.
   */
  private final Provider interfaceLanguagesDaoProvider;

  private final Provider taskLanguagesDaoProvider;

  private final Provider invalidationTrackerProvider;

  public ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory(
      Provider interfaceLanguagesDaoProvider,
      Provider taskLanguagesDaoProvider,
      Provider invalidationTrackerProvider) {
    this.interfaceLanguagesDaoProvider = interfaceLanguagesDaoProvider;
    this.taskLanguagesDaoProvider = taskLanguagesDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public LanguagesRepository get() {
    // Arguments resolve left to right: interface DAO, task DAO, then the tracker, so a failure in
    // an earlier provider keeps the later ones from running.
    return languagesRepository((InterfaceLanguagesDao) interfaceLanguagesDaoProvider.get(), (TaskLanguagesDao) taskLanguagesDaoProvider.get(), (SharedRoomDataSourceInvalidationTracker) invalidationTrackerProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory create(
      Provider interfaceLanguagesDaoProvider,
      Provider taskLanguagesDaoProvider,
      Provider invalidationTrackerProvider) {
    // Stores the three providers only, and nothing is resolved until get().
    return new ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory(interfaceLanguagesDaoProvider, taskLanguagesDaoProvider, invalidationTrackerProvider);
  }

  public static LanguagesRepository languagesRepository(InterfaceLanguagesDao interfaceDao,
      TaskLanguagesDao taskLanguagesDao, SharedRoomDataSourceInvalidationTracker invalidationTracker) {
    // A null repository from the module triggers NullPointerException inside
    // checkNotNullFromProvides.
    return (LanguagesRepository) Preconditions.checkNotNullFromProvides(ApplicationGatewaysModule.Companion.languagesRepository(interfaceDao, taskLanguagesDao, invalidationTracker));
  }
}
