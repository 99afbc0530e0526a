/*
 * Builds the SkillsRepository from a SkillsDao, a SkillsSortPreferences and a
 * WorkerRoomDataSourceInvalidationTracker. get() resolves the three Providers left to right and
 * passes the values to the static provideSkillsRepository. That method delegates to
 * WorkerRepositoryModule and throws a NullPointerException if the module returns null. No instance
 * is cached here, so each get() reaches the module method again.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsDao;
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsSortPreferences;
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideSkillsRepositoryFactory implements Factory<SkillsRepository> {
  private final Provider<SkillsDao> skillsDaoProvider;

  /**
   * The field is named skillsSortingPreferencesProvider, while the static method's parameter is
   * skillsSortPreferences. Both carry the same SkillsSortPreferences value.
   */
  private final Provider<SkillsSortPreferences> skillsSortingPreferencesProvider;

  /**
   * The tracker provider is the third constructor argument and is used third in get(), matching
   * the module method's parameter order.
   */
  private final Provider<WorkerRoomDataSourceInvalidationTracker> databaseInvalidationTrackerProvider;

  public WorkerRepositoryModule_ProvideSkillsRepositoryFactory(
      Provider<SkillsDao> skillsDaoProvider,
      Provider<SkillsSortPreferences> skillsSortingPreferencesProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> databaseInvalidationTrackerProvider) {
    this.skillsDaoProvider = skillsDaoProvider;
    this.skillsSortingPreferencesProvider = skillsSortingPreferencesProvider;
    this.databaseInvalidationTrackerProvider = databaseInvalidationTrackerProvider;
  }

  @Override
  public SkillsRepository get() {
    return provideSkillsRepository(skillsDaoProvider.get(), skillsSortingPreferencesProvider.get(), databaseInvalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideSkillsRepositoryFactory create(
      Provider<SkillsDao> skillsDaoProvider,
      Provider<SkillsSortPreferences> skillsSortingPreferencesProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> databaseInvalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvideSkillsRepositoryFactory(skillsDaoProvider, skillsSortingPreferencesProvider, databaseInvalidationTrackerProvider);
  }

  public static SkillsRepository provideSkillsRepository(SkillsDao skillsDao,
      SkillsSortPreferences skillsSortPreferences,
      WorkerRoomDataSourceInvalidationTracker databaseInvalidationTracker) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideSkillsRepository(skillsDao, skillsSortPreferences, databaseInvalidationTracker));
  }
}
