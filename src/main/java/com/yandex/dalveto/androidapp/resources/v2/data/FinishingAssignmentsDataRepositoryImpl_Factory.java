package com.yandex.dalveto.androidapp.resources.v2.data;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;

import zg.a_2;

/**
 * Builds FinishingAssignmentsDataRepositoryImpl from a DAO source and a time source. Each get()
 * call resolves both and returns a new repository.
 */
public final class FinishingAssignmentsDataRepositoryImpl_Factory implements e_2 {
  private final a_2 finishingAssignmentsDataDaoProvider;

  private final a_2 dateTimeProvider;

  public FinishingAssignmentsDataRepositoryImpl_Factory(
      a_2 finishingAssignmentsDataDaoProvider,
      a_2 dateTimeProvider) {
    this.finishingAssignmentsDataDaoProvider = finishingAssignmentsDataDaoProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public FinishingAssignmentsDataRepositoryImpl get() {
    return newInstance((FinishingAssignmentsDataDao) finishingAssignmentsDataDaoProvider.get(),
        (DateTimeProvider) dateTimeProvider.get());
  }

  public static FinishingAssignmentsDataRepositoryImpl_Factory create(
      a_2 finishingAssignmentsDataDaoProvider,
      a_2 dateTimeProvider) {
    return new FinishingAssignmentsDataRepositoryImpl_Factory(finishingAssignmentsDataDaoProvider, dateTimeProvider);
  }

  public static FinishingAssignmentsDataRepositoryImpl newInstance(
      FinishingAssignmentsDataDao finishingAssignmentsDataDao, DateTimeProvider dateTimeProvider) {
    return new FinishingAssignmentsDataRepositoryImpl(finishingAssignmentsDataDao, dateTimeProvider);
  }
}
