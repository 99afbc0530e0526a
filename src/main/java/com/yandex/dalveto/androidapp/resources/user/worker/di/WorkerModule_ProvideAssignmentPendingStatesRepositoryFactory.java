/*
 * Supplies an AssignmentPendingStatesRepository from a WorkerModule through Dagger's Factory
 * interface, passing every get() to the module's provide method via a static helper.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory implements Factory<AssignmentPendingStatesRepository> {
  private final WorkerModule module;

  public WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory(WorkerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here. Each call runs the module method again, which builds a new
   * AssignmentPendingStatesRepositoryImpl, so sharing one instance is up to whatever holds this
   * factory.
   */
  @Override
  public AssignmentPendingStatesRepository get() {
    return provideAssignmentPendingStatesRepository(module);
  }

  public static WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory create(WorkerModule module) {
    return new WorkerModule_ProvideAssignmentPendingStatesRepositoryFactory(module);
  }

  public static AssignmentPendingStatesRepository provideAssignmentPendingStatesRepository(
      WorkerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssignmentPendingStatesRepository());
  }
}
