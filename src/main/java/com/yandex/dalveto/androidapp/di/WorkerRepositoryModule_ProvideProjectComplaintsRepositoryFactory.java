/*
 * Supplies ProjectComplaintsRepository instances by combining a ProjectComplaintsDao with a
 * WorkerRoomDataSourceInvalidationTracker through
 * WorkerRepositoryModule.provideProjectComplaintsRepository. The factory holds only the two
 * Providers. Each get() resolves both, DAO first and tracker second, and routes them through the
 * static helper, which turns a null repository from the module into a NullPointerException.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.tasks.complaints.data.persistance.ProjectComplaintsDao;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRepositoryModule_ProvideProjectComplaintsRepositoryFactory implements Factory<ProjectComplaintsRepository> {
  /**
   * Resolved on every get(), so an unscoped provider gives each repository its own DAO instance.
   */
  private final Provider<ProjectComplaintsDao> projectComplaintsDaoProvider;

  private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;

  public WorkerRepositoryModule_ProvideProjectComplaintsRepositoryFactory(
      Provider<ProjectComplaintsDao> projectComplaintsDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    this.projectComplaintsDaoProvider = projectComplaintsDaoProvider;
    this.invalidationTrackerProvider = invalidationTrackerProvider;
  }

  @Override
  public ProjectComplaintsRepository get() {
    // Both provider calls run before the module method, so an exception from either one aborts
    // construction before any repository exists.
    return provideProjectComplaintsRepository(projectComplaintsDaoProvider.get(), invalidationTrackerProvider.get());
  }

  public static WorkerRepositoryModule_ProvideProjectComplaintsRepositoryFactory create(
      Provider<ProjectComplaintsDao> projectComplaintsDaoProvider,
      Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
    return new WorkerRepositoryModule_ProvideProjectComplaintsRepositoryFactory(projectComplaintsDaoProvider, invalidationTrackerProvider);
  }

  public static ProjectComplaintsRepository provideProjectComplaintsRepository(
      ProjectComplaintsDao projectComplaintsDao,
      WorkerRoomDataSourceInvalidationTracker invalidationTracker) {
    return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideProjectComplaintsRepository(projectComplaintsDao, invalidationTracker));
  }
}
