/*
 * Supplies the notification-tracking SettingRepository through the static
 * WorkerRepositoryModule.provideNotificationTrackingSettingRepository, so no module instance is
 * held. Its two Providers, for the NotificationTrackingSettingDao and the
 * WorkerRoomDataSourceInvalidationTracker, are resolved in that order inside each get() and passed
 * to the static method. That method null-checks the repository. Nothing is cached, so each get()
 * resolves both dependencies again and goes back to the module.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.notificationtracking.data.NotificationTrackingSettingDao;
import com.yandex.dalveto.androidapp.notificationtracking.domain.gateways.SettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideNotificationTrackingSettingRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<NotificationTrackingSettingDao> settingDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  /**
   * Only stores the Providers; neither is called until get().
   */
  public WorkerRepositoryModule_ProvideNotificationTrackingSettingRepositoryFactory(
      Provider<NotificationTrackingSettingDao> settingDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.settingDaoProvider = settingDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public SettingRepository get() {
    return provideNotificationTrackingSettingRepository(settingDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideNotificationTrackingSettingRepositoryFactory create(
      Provider<NotificationTrackingSettingDao> settingDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvideNotificationTrackingSettingRepositoryFactory(settingDaoProvider, invalidationTrackerProvider);
  }

  /**
   * Static form for callers that already hold the DAO and the tracker; it skips the Providers but
   * keeps the null check.
   */
  public static SettingRepository provideNotificationTrackingSettingRepository(
      NotificationTrackingSettingDao settingDao,
      WorkerRoomDataSourceInvalidationTracker invalidationTracker) {
    SettingRepository repository = WorkerRepositoryModule.provideNotificationTrackingSettingRepository(settingDao, invalidationTracker);
    // rejects a null result
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
