/*
 * Produces a FinishTaskInteractor from five dependencies: Input, Listener, FinishTaskPresenter,
 * ActivityIndicatorStateStream and AssignmentManager. The constructor and create() only store the
 * providers. On every call, get() resolves them in that order and passes them to the static
 * interactor method, which delegates to FinishTaskBuilder.Module.Companion. Nothing is memoized in
 * this class.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishTaskBuilder_Module_Companion_InteractorFactory implements Factory<FinishTaskInteractor> {
  private final Provider<FinishTaskInteractor.Input> inputProvider;

  private final Provider<FinishTaskInteractor.Listener> listenerProvider;

  private final Provider<FinishTaskPresenter> presenterProvider;

  private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  public FinishTaskBuilder_Module_Companion_InteractorFactory(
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
    // All five providers are resolved afresh on every call, so unless the presenter provider is
    // memoized, each interactor may receive its own presenter.
    return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentManagerProvider.get());
  }

  public static FinishTaskBuilder_Module_Companion_InteractorFactory create(
      Provider<FinishTaskInteractor.Input> inputProvider,
      Provider<FinishTaskInteractor.Listener> listenerProvider,
      Provider<FinishTaskPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentManager> assignmentManagerProvider) {
    // The argument order is enforced by the types: all five provider types differ, so swapping two
    // of them would not compile.
    return new FinishTaskBuilder_Module_Companion_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentManagerProvider);
  }

  /**
   * Static form for callers that already hold the five instances and don't need the providers.
   */
  public static FinishTaskInteractor interactor(FinishTaskInteractor.Input input,
      FinishTaskInteractor.Listener listener, FinishTaskPresenter presenter,
      ActivityIndicatorStateStream activityIndicatorStateStream, AssignmentManager assignmentManager) {
    // A null interactor from the module method is turned into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(FinishTaskBuilder.Module.Companion.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentManager));
  }
}
