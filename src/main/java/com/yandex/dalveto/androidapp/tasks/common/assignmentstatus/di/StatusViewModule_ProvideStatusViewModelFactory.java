/*
 * A Dagger Factory that builds a StatusViewModel. It asks its four providers for the settings
 * interactor, task suite pool provider, assignment manager and pending attachments repository,
 * then passes them to the module's provideStatusViewModel. The static create builds the factory
 * from the providers. The static provideStatusViewModel makes the module call and rejects a null
 * result, so get and direct callers go through the same check.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.PendingAttachmentsRepository;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusViewModule_ProvideStatusViewModelFactory implements Factory<StatusViewModel> {
  private final StatusViewModule module;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  private final Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public StatusViewModule_ProvideStatusViewModelFactory(StatusViewModule module,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.pendingAttachmentsRepositoryProvider = pendingAttachmentsRepositoryProvider;
  }

  @Override
  public StatusViewModel get() {
    return provideStatusViewModel(
        module,
        settingsInteractorProvider.get(),
        taskSuitePoolProvider.get(),
        assignmentManagerProvider.get(),
        pendingAttachmentsRepositoryProvider.get());
  }

  public static StatusViewModule_ProvideStatusViewModelFactory create(StatusViewModule module,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<AssignmentManager> assignmentManagerProvider,
      Provider<PendingAttachmentsRepository> pendingAttachmentsRepositoryProvider) {
    return new StatusViewModule_ProvideStatusViewModelFactory(module, settingsInteractorProvider, taskSuitePoolProvider, assignmentManagerProvider, pendingAttachmentsRepositoryProvider);
  }

  public static StatusViewModel provideStatusViewModel(StatusViewModule instance,
      SettingsInteractor settingsInteractor,
      TaskSuitePoolProvider poolProvider,
      AssignmentManager assignmentManager,
      PendingAttachmentsRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // that failure surfaces here and not later at the point of use.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStatusViewModel(settingsInteractor, poolProvider, assignmentManager, repository));
  }
}
