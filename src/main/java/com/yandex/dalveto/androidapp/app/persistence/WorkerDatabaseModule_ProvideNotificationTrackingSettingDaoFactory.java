/*
 * Provides a NotificationTrackingSettingDao by resolving a WorkerDatabase from its provider each
 * time get() is called. It then forwards the database to
 * WorkerDatabaseModule.provideNotificationTrackingSettingDao. The static create builds the
 * factory, and the static provide method performs the same lookup when the caller already has a
 * database.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.notificationtracking.data.NotificationTrackingSettingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideNotificationTrackingSettingDaoFactory
    implements Factory<NotificationTrackingSettingDao> {
  private final Provider<WorkerDatabase> databaseProvider;

  public WorkerDatabaseModule_ProvideNotificationTrackingSettingDaoFactory(
      Provider<WorkerDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationTrackingSettingDao get() {
    return provideNotificationTrackingSettingDao(databaseProvider.get());
  }

  public static WorkerDatabaseModule_ProvideNotificationTrackingSettingDaoFactory create(
      Provider<WorkerDatabase> databaseProvider) {
    return new WorkerDatabaseModule_ProvideNotificationTrackingSettingDaoFactory(databaseProvider);
  }

  public static NotificationTrackingSettingDao provideNotificationTrackingSettingDao(
      WorkerDatabase database) {
    // Enforces a non-null DAO. If the module returns null, this throws a NullPointerException at
    // injection time.
    return Preconditions.checkNotNull(
        WorkerDatabaseModule.provideNotificationTrackingSettingDao(database));
  }
}
