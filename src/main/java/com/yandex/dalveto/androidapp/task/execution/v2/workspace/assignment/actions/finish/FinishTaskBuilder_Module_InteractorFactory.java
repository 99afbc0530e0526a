/*
 * Produces a FinishTaskInteractor from Input, Listener, FinishTaskPresenter,
 * ActivityIndicatorStateStream and AssignmentManager by delegating to FinishTaskBuilder.Module.
 * The component in this package creates it through create() and wraps it in DoubleCheck, so within
 * one component get() runs only once. Used on its own, each get() resolves all five providers in
 * order and calls the module again.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishTaskBuilder_Module_InteractorFactory implements Factory<FinishTaskInteractor> {
  private final Provider<FinishTaskInteractor.Input> inputProvider;

  private final Provider<FinishTaskInteractor.Listener> listenerProvider;

  private final Provider<FinishTaskPresenter> presenterProvider;

  private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  public FinishTaskBuilder_Module_InteractorFactory(
      Provider<FinishTaskInteractor.Input> inputProvider,
      Provider<FinishTaskInteractor.Listener> listenerProvider,
      Provider<FinishTaskPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentManager> assignmentManagerProvider) {
    this.inputProvider = inputProvider;
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
  }

  @Override
  public FinishTaskInteractor get() {
    // The presenter arrives through its provider, so when that provider is memoized, the
    // interactor gets the same presenter that member injection sets.
    return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentManagerProvider.get());
  }

  public static FinishTaskBuilder_Module_InteractorFactory create(
      Provider<FinishTaskInteractor.Input> inputProvider,
      Provider<FinishTaskInteractor.Listener> listenerProvider,
      Provider<FinishTaskPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentManager> assignmentManagerProvider) {
    // Only stores the providers and resolves none of them, so a provider passed in only has to
    // work by the first get().
    return new FinishTaskBuilder_Module_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentManagerProvider);
  }

  public static FinishTaskInteractor interactor(FinishTaskInteractor.Input input,
      FinishTaskInteractor.Listener listener, FinishTaskPresenter presenter,
      ActivityIndicatorStateStream activityIndicatorStateStream, AssignmentManager assignmentManager) {
    // Throws a NullPointerException if the module returns null, before the value can be memoized.
    return Preconditions.checkNotNullFromProvides(FinishTaskBuilder.Module.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentManager));
  }
}
