/*
 * Supplies FinishingAssignmentsDataRepositoryImpl through Dagger's Factory interface. On each
 * get() call the two stored providers are resolved, cast to the DAO and DateTimeProvider types,
 * and passed to newInstance, which always constructs a new repository.
 */
package com.yandex.dalveto.androidapp.resources.v2.data;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishingAssignmentsDataRepositoryImpl_Factory implements Factory {
  private final Provider finishingAssignmentsDataDaoProvider;

  /**
   * Despite its name, this field is a Provider that yields a DateTimeProvider, not the
   * DateTimeProvider itself.
   */
  private final Provider dateTimeProvider;

  public FinishingAssignmentsDataRepositoryImpl_Factory(
      Provider finishingAssignmentsDataDaoProvider,
      Provider dateTimeProvider) {
    this.finishingAssignmentsDataDaoProvider = finishingAssignmentsDataDaoProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public FinishingAssignmentsDataRepositoryImpl get() {
    return newInstance((FinishingAssignmentsDataDao) finishingAssignmentsDataDaoProvider.get(),
        (DateTimeProvider) dateTimeProvider.get());
  }

  public static FinishingAssignmentsDataRepositoryImpl_Factory create(
      Provider finishingAssignmentsDataDaoProvider,
      Provider dateTimeProvider) {
    return new FinishingAssignmentsDataRepositoryImpl_Factory(finishingAssignmentsDataDaoProvider, dateTimeProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies; get() delegates here.
   */
  public static FinishingAssignmentsDataRepositoryImpl newInstance(
      FinishingAssignmentsDataDao finishingAssignmentsDataDao, DateTimeProvider dateTimeProvider) {
    return new FinishingAssignmentsDataRepositoryImpl(finishingAssignmentsDataDao, dateTimeProvider);
  }
}
