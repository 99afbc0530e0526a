/*
 * Supplies CategoriesRepository instances to Dagger from a category DAO provider and an
 * invalidation tracker provider. get() resolves both providers on every call and routes them
 * through the static provide method, which forwards them to WorkerRepositoryModule and rejects a
 * null result. Nothing is cached here.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.achievements.data.daos.CategoryDao;
import com.yandex.dalveto.androidapp.achievements.domain.gateways.CategoriesRepository;
import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class WorkerRepositoryModule_ProvideCategoriesRepositoryFactory implements Factory<CategoriesRepository> {
  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  public WorkerRepositoryModule_ProvideCategoriesRepositoryFactory(
      Provider<CategoryDao> categoryDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  /**
   * Resolves the DAO provider first and then the tracker provider; a fresh module call happens on
   * each invocation.
   */
  @Override
  public CategoriesRepository get() {
    return provideCategoriesRepository(categoryDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideCategoriesRepositoryFactory create(
      Provider<CategoryDao> categoryDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvideCategoriesRepositoryFactory(categoryDaoProvider, invalidationTrackerProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws NullPointerException if
   * the module returns null instead of letting a null repository through.
   */
  public static CategoriesRepository provideCategoriesRepository(CategoryDao categoryDao,
      WorkerRoomDataSourceInvalidationTracker invalidationTracker) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideCategoriesRepository(categoryDao, invalidationTracker));
  }
}
