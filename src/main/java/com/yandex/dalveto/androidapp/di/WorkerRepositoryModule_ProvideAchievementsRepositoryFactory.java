/*
 * Supplies AchievementsRepository instances to Dagger by delegating to
 * WorkerRepositoryModule.provideAchievementsRepository. It holds four providers, for the
 * achievement DAO, the award DAO, the invalidation tracker and the transaction manager. On each
 * get() it pulls a value from every provider and passes them through the static provide method,
 * which rejects a null result from the module. The class caches nothing, so whether repeated get()
 * calls return the same repository depends on the providers and the module.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.achievements.data.daos.AchievementDao;
import com.yandex.dalveto.androidapp.achievements.data.daos.AwardDao;
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsRepository;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WorkerRepositoryModule_ProvideAchievementsRepositoryFactory implements Factory<AchievementsRepository> {
  private final Provider<AchievementDao> achievementDaoProvider;

  private final Provider<AwardDao> awardDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  public WorkerRepositoryModule_ProvideAchievementsRepositoryFactory(
      Provider<AchievementDao> achievementDaoProvider,
      Provider<AwardDao> awardDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.achievementDaoProvider = achievementDaoProvider;
    this.awardDaoProvider = awardDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  /**
   * Each call queries all four providers again, in constructor order, and builds a repository
   * through the module method.
   */
  @Override
  public AchievementsRepository get() {
    return provideAchievementsRepository(achievementDaoProvider.get(), awardDaoProvider.get(), invalidationTrackerProvider.get(), transactionManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling
   * them, so no dependency is resolved until get().
   */
  public static WorkerRepositoryModule_ProvideAchievementsRepositoryFactory create(
      Provider<AchievementDao> achievementDaoProvider,
      Provider<AwardDao> awardDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new WorkerRepositoryModule_ProvideAchievementsRepositoryFactory(achievementDaoProvider, awardDaoProvider, invalidationTrackerProvider, transactionManagerProvider);
  }

  /**
   * Usable without a factory instance when the four arguments are already at hand;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static AchievementsRepository provideAchievementsRepository(AchievementDao achievementDao,
      AwardDao awardDao, WorkerRoomDataSourceInvalidationTracker invalidationTracker,
      TransactionManager transactionManager) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideAchievementsRepository(achievementDao, awardDao, invalidationTracker, transactionManager));
  }
}
