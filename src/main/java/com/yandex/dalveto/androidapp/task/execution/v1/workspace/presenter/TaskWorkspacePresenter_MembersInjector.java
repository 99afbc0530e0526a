/*
 * Sets the two dependency fields of a TaskWorkspacePresenter, the complaints interactor and the
 * derived-data resolver, after the presenter is constructed. create or the constructor keeps the
 * two providers, and injectMembers pulls one value from each. Each value goes to a static inject
 * method that assigns the field directly, so those fields must be visible from this package.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter;

import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskWorkspacePresenter_MembersInjector implements MembersInjector<TaskWorkspacePresenter> {
  private final Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  public TaskWorkspacePresenter_MembersInjector(
      Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    this.requesterComplaintsInteractorProvider = requesterComplaintsInteractorProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  public static MembersInjector<TaskWorkspacePresenter> create(
      Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    return new TaskWorkspacePresenter_MembersInjector(requesterComplaintsInteractorProvider, commonTaskDerivedDataResolverProvider);
  }

  /**
   * The complaints interactor is assigned first; if its provider throws, neither field is set,
   * because nothing here catches the exception.
   */
  public void injectMembers(TaskWorkspacePresenter instance) {
    injectRequesterComplaintsInteractor(instance, requesterComplaintsInteractorProvider.get());
    injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
  }

  public static void injectRequesterComplaintsInteractor(TaskWorkspacePresenter instance,
      RequesterComplaintsInteractor requesterComplaintsInteractor) {
    instance.requesterComplaintsInteractor = requesterComplaintsInteractor;
  }

  public static void injectCommonTaskDerivedDataResolver(TaskWorkspacePresenter instance,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
  }
}
