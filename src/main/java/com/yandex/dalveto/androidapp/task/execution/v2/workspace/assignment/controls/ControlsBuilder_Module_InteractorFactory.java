/*
 * Supplies a ControlsInteractor for the controls component from five providers, delegating to the
 * static ControlsBuilder.Module.interactor. get resolves each provider, casts its value to the
 * parameter type and forwards them by position. A null result is rejected.
 * DaggerControlsBuilder_Component wraps this factory in DoubleCheck, so within one component the
 * module method runs at most once.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControlsBuilder_Module_InteractorFactory implements Factory {
  private final Provider listenerProvider;

  private final Provider presenterProvider;

  private final Provider activityIndicatorStateStreamProvider;

  private final Provider assignmentVariablesProvider;

  private final Provider servicesSyncStreamProvider;

  /**
   * Stores the providers without calling any, because during component initialization some of them
   * point at parent-component getters that are only read later.
   */
  public ControlsBuilder_Module_InteractorFactory(Provider listenerProvider,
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

  public static ControlsBuilder_Module_InteractorFactory create(Provider listenerProvider,
      Provider presenterProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider assignmentVariablesProvider,
      Provider servicesSyncStreamProvider) {
    return new ControlsBuilder_Module_InteractorFactory(listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentVariablesProvider, servicesSyncStreamProvider);
  }

  public static ControlsInteractor interactor(ControlsInteractor.Listener listener,
      ControlsPresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream,
      AssignmentVariables assignmentVariables,
      ServicesSyncStream servicesSyncStream) {
    // Differs from the Companion factory only in calling ControlsBuilder.Module.interactor
    // directly. A null return raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ControlsBuilder.Module.interactor(listener, presenter, activityIndicatorStateStream, assignmentVariables, servicesSyncStream));
  }

  @Override
  public ControlsInteractor get() {
    // The presenter provider passed in by the component returns the view instance, so the
    // interactor receives the same object that the router later gets as its view.
    return interactor((ControlsInteractor.Listener) listenerProvider.get(), (ControlsPresenter) presenterProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (AssignmentVariables) assignmentVariablesProvider.get(), (ServicesSyncStream) servicesSyncStreamProvider.get());
  }
}
