package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.localization.data.persistence.InterfaceLanguagesDao;
import com.yandex.dalveto.androidapp.localization.data.persistence.TaskLanguagesDao;
import com.yandex.dalveto.androidapp.localization.domain.gateways.LanguagesRepository;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Builds LanguagesRepository from the interface-language DAO, the task-language DAO and a
 * SharedRoomDataSourceInvalidationTracker. All three are read fresh on each get().
 */
public final class ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory implements e_2 {
  private final a_2 interfaceLanguagesDaoProvider;

  private final a_2 taskLanguagesDaoProvider;

  private final a_2 invalidationTrackerProvider;

  public ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory(
      a_2 interfaceLanguagesDaoProvider,
      a_2 taskLanguagesDaoProvider,
      a_2 invalidationTrackerProvider) {
    this.interfaceLanguagesDaoProvider = interfaceLanguagesDaoProvider;
    this.taskLanguagesDaoProvider = taskLanguagesDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public LanguagesRepository get() {
    // The order (interface DAO, task DAO, tracker) must match languagesRepository's parameters.
    // The two DAO casts differ only by type, so swapping their holders fails with
    // ClassCastException here rather than when the factory is built.
    return languagesRepository((InterfaceLanguagesDao) interfaceLanguagesDaoProvider.get(), (TaskLanguagesDao) taskLanguagesDaoProvider.get(), (SharedRoomDataSourceInvalidationTracker) invalidationTrackerProvider.get());
  }

  public static ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory create(
      a_2 interfaceLanguagesDaoProvider,
      a_2 taskLanguagesDaoProvider,
      a_2 invalidationTrackerProvider) {
    return new ApplicationGatewaysModule_Companion_LanguagesRepositoryFactory(interfaceLanguagesDaoProvider, taskLanguagesDaoProvider, invalidationTrackerProvider);
  }

  public static LanguagesRepository languagesRepository(InterfaceLanguagesDao interfaceDao,
      TaskLanguagesDao taskLanguagesDao, SharedRoomDataSourceInvalidationTracker invalidationTracker) {
    return (LanguagesRepository) i_2.e(ApplicationGatewaysModule.Companion.languagesRepository(interfaceDao, taskLanguagesDao, invalidationTracker));
  }
}
