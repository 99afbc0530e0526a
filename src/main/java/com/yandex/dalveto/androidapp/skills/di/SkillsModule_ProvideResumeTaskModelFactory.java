package com.yandex.dalveto.androidapp.skills.di;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Supplies ResumeTaskModel through SkillsModule.provideResumeTaskModel, built from three
 * dependencies.
 */
public final class SkillsModule_ProvideResumeTaskModelFactory implements e_2<ResumeTaskModel> {
  private final SkillsModule module;

  private final a_2<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider;

  private final a_2<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final a_2<NetworkManager> networkManagerProvider;

  public SkillsModule_ProvideResumeTaskModelFactory(SkillsModule module,
      a_2<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      a_2<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      a_2<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.taskSelectionContextRepositoryProvider = taskSelectionContextRepositoryProvider;
    this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static SkillsModule_ProvideResumeTaskModelFactory create(SkillsModule module,
      a_2<TaskSelectionContextRepository> taskSelectionContextRepositoryProvider,
      a_2<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      a_2<NetworkManager> networkManagerProvider) {
    return new SkillsModule_ProvideResumeTaskModelFactory(module, taskSelectionContextRepositoryProvider, projectComplaintsInteractorProvider, networkManagerProvider);
  }

  /**
   * The NetworkManager comes in under the name networkHandler and is passed to the module as its
   * third argument. As in the other module factories, the result goes through i_2.e before it is
   * returned.
   */
  public static ResumeTaskModel provideResumeTaskModel(SkillsModule instance,
      TaskSelectionContextRepository taskSelectionContextRepository,
      ProjectComplaintsInteractor projectComplaintsInteractor, NetworkManager networkHandler) {
    return i_2.e(instance.provideResumeTaskModel(taskSelectionContextRepository, projectComplaintsInteractor, networkHandler));
  }

  /**
   * Each call resolves all three providers again before delegating. This class keeps no instance
   * of its own.
   */
  @Override
  public ResumeTaskModel get() {
    return provideResumeTaskModel(module, taskSelectionContextRepositoryProvider.get(), projectComplaintsInteractorProvider.get(), networkManagerProvider.get());
  }
}
