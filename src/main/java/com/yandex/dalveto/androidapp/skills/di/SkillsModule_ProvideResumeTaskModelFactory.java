/*
 * Supplies a ResumeTaskModel by handing a TaskSelectionContextRepository, a
 * ProjectComplaintsInteractor and a NetworkManager to SkillsModule.provideResumeTaskModel. The
 * providers are stored at construction and read only when get() runs. Each get() fetches one value
 * from each provider and passes them, in that order, to the static provider method.
 */
package com.yandex.dalveto.androidapp.skills.di;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkillsModule_ProvideResumeTaskModelFactory implements Factory<ResumeTaskModel> {
  /**
   * Module that builds the ResumeTaskModel; it is kept from construction and reused by every
   * get().
   */
  private final SkillsModule module;

  private final Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider;

  private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Keeps the module and the three providers as given, calling none of them and checking none for
   * null; create forwards to this constructor.
   */
  public SkillsModule_ProvideResumeTaskModelFactory(SkillsModule module,
      Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.taskSelectionContextRepositoryProvider = taskSelectionContextRepositoryProvider;
    this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static SkillsModule_ProvideResumeTaskModelFactory create(SkillsModule module,
      Provider<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new SkillsModule_ProvideResumeTaskModelFactory(module, taskSelectionContextRepositoryProvider, projectComplaintsInteractorProvider, networkManagerProvider);
  }

  /**
   * The NetworkManager comes in under the name networkHandler and is passed to the module as its
   * third argument. As in the other module factories, the result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static ResumeTaskModel provideResumeTaskModel(SkillsModule instance,
      TaskSelectionContextRepository taskSelectionContextRepository,
      ProjectComplaintsInteractor projectComplaintsInteractor, NetworkManager networkHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideResumeTaskModel(taskSelectionContextRepository, projectComplaintsInteractor, networkHandler));
  }

  @Override
  public ResumeTaskModel get() {
    // Each call fetches values from all three providers, left to right, and calls the module
    // again. Whether that returns a new model each time is up to SkillsModule.
    return provideResumeTaskModel(module, taskSelectionContextRepositoryProvider.get(), projectComplaintsInteractorProvider.get(), networkManagerProvider.get());
  }
}
