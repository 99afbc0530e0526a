/*
 * Dagger factory that builds a WorkspaceClientRequestStrategy from five dependencies. It holds one
 * Provider per constructor argument, and get() pulls a value from each, casts it to the parameter
 * type and passes them to newInstance, which calls the constructor. create() is a static shortcut
 * for the factory's own constructor. newInstance can also be called directly when the dependencies
 * are already at hand.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceClientRequestStrategy_Factory implements Factory {
  /**
   * The providers are raw, so a provider yielding the wrong type only fails with a
   * ClassCastException when get() casts its result.
   */
  private final Provider mAssignmentProvider;

  private final Provider mAssignmentManagerProvider;

  private final Provider mTaskSuitePoolsManagerProvider;

  private final Provider mAttachmentsInteractorProvider;

  private final Provider mTracksRepositoryProvider;

  public WorkspaceClientRequestStrategy_Factory(Provider assignmentProvider,
      Provider assignmentManagerProvider,
      Provider taskSuitePoolsManagerProvider,
      Provider attachmentsInteractorProvider,
      Provider tracksRepositoryProvider) {
    this.mAssignmentProvider = assignmentProvider;
    this.mAssignmentManagerProvider = assignmentManagerProvider;
    this.mTaskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
    this.mAttachmentsInteractorProvider = attachmentsInteractorProvider;
    this.mTracksRepositoryProvider = tracksRepositoryProvider;
  }

  public static WorkspaceClientRequestStrategy_Factory create(
      Provider assignmentProvider,
      Provider assignmentManagerProvider,
      Provider taskSuitePoolsManagerProvider,
      Provider attachmentsInteractorProvider,
      Provider tracksRepositoryProvider) {
    return new WorkspaceClientRequestStrategy_Factory(assignmentProvider, assignmentManagerProvider, taskSuitePoolsManagerProvider, attachmentsInteractorProvider, tracksRepositoryProvider);
  }

  /**
   * Argument order must match the WorkspaceClientRequestStrategy constructor: assignment provider,
   * assignment manager, pools manager, attachments interactor, tracks repository.
   */
  public static WorkspaceClientRequestStrategy newInstance(AssignmentProvider assignmentProvider,
      AssignmentManager assignmentManager, TaskSuitePoolsManager taskSuitePoolsManager,
      AttachmentsInteractor attachmentsInteractor, TracksRepository tracksRepository) {
    return new WorkspaceClientRequestStrategy(assignmentProvider, assignmentManager, taskSuitePoolsManager, attachmentsInteractor, tracksRepository);
  }

  @Override
  public WorkspaceClientRequestStrategy get() {
    // Each call asks every provider anew, so whether instances are shared depends on the
    // providers' own scoping.
    return newInstance((AssignmentProvider) mAssignmentProvider.get(), (AssignmentManager) mAssignmentManagerProvider.get(), (TaskSuitePoolsManager) mTaskSuitePoolsManagerProvider.get(), (AttachmentsInteractor) mAttachmentsInteractorProvider.get(), (TracksRepository) mTracksRepositoryProvider.get());
  }
}
