/*
 * Supplies a ControlsInteractor from five providers: listener, presenter, activity indicator
 * stream, assignment variables and services sync stream. get resolves and casts each value, then
 * passes them to the static interactor method, which delegates to
 * ControlsBuilder.Module.Companion.interactor and rejects null. The class keeps no state besides
 * the providers and caches no result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControlsBuilder_Module_Companion_InteractorFactory implements Factory {
  private final Provider listenerProvider;

  private final Provider presenterProvider;

  private final Provider activityIndicatorStateStreamProvider;

  private final Provider assignmentVariablesProvider;

  private final Provider servicesSyncStreamProvider;

  /**
   * Only stores the providers; resolution is deferred until get, so the values they supply need
   * not exist yet.
   */
  public ControlsBuilder_Module_Companion_InteractorFactory(Provider listenerProvider,
      Provider presenterProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider assignmentVariablesProvider,
      Provider servicesSyncStreamProvider) {
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.servicesSyncStreamProvider = servicesSyncStreamProvider;
  }

  public static ControlsBuilder_Module_Companion_InteractorFactory create(
      Provider listenerProvider,
      Provider presenterProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider assignmentVariablesProvider,
      Provider servicesSyncStreamProvider) {
    return new ControlsBuilder_Module_Companion_InteractorFactory(listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, servicesSyncStreamProvider);
  }

  public static ControlsInteractor interactor(ControlsInteractor.Listener listener,
      ControlsPresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream,
      AssignmentVariables assignmentVariables,
      ServicesSyncStream servicesSyncStream) {
    // The module is reached through its Companion holder rather than through a static method on
    // ControlsBuilder.Module itself. checkNotNullFromProvides throws a NullPointerException on a
    // null result.
    return Preconditions.checkNotNullFromProvides(ControlsBuilder.Module.Companion.interactor(listener, presenter, activityIndicatorStateStream, assignmentVariables, servicesSyncStream));
  }

  @Override
  public ControlsInteractor get() {
    // The arguments are resolved left to right, once per call. A provider that hands out fresh
    // objects therefore gives each new interactor its own instance.
    return interactor((ControlsInteractor.Listener) listenerProvider.get(), (ControlsPresenter) presenterProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (AssignmentVariables) assignmentVariablesProvider.get(), (ServicesSyncStream) servicesSyncStreamProvider.get());
  }
}
