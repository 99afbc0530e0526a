/*
 * Supplies TaskPreviewPresenterImpl instances wired to a TaskPreviewModel, a
 * CommonTaskDerivedDataResolver and a SyncExperimentsInteractor. get() resolves the three
 * providers at call time and passes them to newInstance(), which calls the presenter constructor.
 * Nothing is cached, so each call yields a new presenter.
 */
package com.yandex.dalveto.androidapp.task.preview;

import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskPreviewPresenterImpl_Factory implements Factory<TaskPreviewPresenterImpl> {
  /**
   * Typed as the TaskPreviewModel interface, so the presenter receives whatever implementation is
   * bound to it. Resolving it may build a whole new model, with its own fifteen dependencies, each
   * time a presenter is created.
   */
  private final Provider<TaskPreviewModel> modelProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  private final Provider<SyncExperimentsInteractor> experimentsInteractorProvider;

  public TaskPreviewPresenterImpl_Factory(Provider<TaskPreviewModel> modelProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<SyncExperimentsInteractor> experimentsInteractorProvider) {
    this.modelProvider = modelProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
  }

  @java.lang.Override
  public TaskPreviewPresenterImpl get() {
    // Resolves the model first, then the resolver, then the experiments interactor, matching the
    // presenter constructor's parameter order.
    return newInstance(modelProvider.get(), commonTaskDerivedDataResolverProvider.get(), experimentsInteractorProvider.get());
  }

  public static TaskPreviewPresenterImpl_Factory create(
      Provider<TaskPreviewModel> modelProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
      Provider<SyncExperimentsInteractor> experimentsInteractorProvider) {
    return new TaskPreviewPresenterImpl_Factory(modelProvider, commonTaskDerivedDataResolverProvider, experimentsInteractorProvider);
  }

  public static TaskPreviewPresenterImpl newInstance(TaskPreviewModel model,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver,
      SyncExperimentsInteractor experimentsInteractor) {
    // Lets callers that already hold the three dependencies build a presenter without providers,
    // passing them through unchanged.
    return new TaskPreviewPresenterImpl(model, commonTaskDerivedDataResolver, experimentsInteractor);
  }
}
