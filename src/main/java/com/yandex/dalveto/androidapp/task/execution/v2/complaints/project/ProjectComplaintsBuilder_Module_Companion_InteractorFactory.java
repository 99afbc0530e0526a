/*
 * Adapts the static interactor method on ProjectComplaintsBuilder.Module.Companion to a Dagger
 * Factory. Six providers are stored at construction. Each get() resolves all six and passes the
 * values to the static interactor method, which checks the result for null. The factory caches
 * nothing, so every get() builds a new interactor unless the caller wraps it in a memoizing
 * provider.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project;

import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Differs from ProjectComplaintsBuilder_Module_InteractorFactory only in calling the Companion
 * method; both produce the same type from the same six dependencies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectComplaintsBuilder_Module_Companion_InteractorFactory implements Factory<ProjectComplaintsInteractor> {
  private final Provider<ProjectComplaintsInteractor.Input> inputProvider;

  private final Provider<ProjectComplaintsInteractor.Listener> listenerProvider;

  private final Provider<ProjectComplaintsPresenter> presenterProvider;

  private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

  private final Provider<AssignmentProvider> assignmentProvider;

  private final Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider;

  public ProjectComplaintsBuilder_Module_Companion_InteractorFactory(
      Provider<ProjectComplaintsInteractor.Input> inputProvider,
      Provider<ProjectComplaintsInteractor.Listener> listenerProvider,
      Provider<ProjectComplaintsPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider) {
    this.inputProvider = inputProvider;
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.assignmentProvider = assignmentProvider;
    this.requesterComplaintsInteractorProvider = requesterComplaintsInteractorProvider;
  }

  @Override
  public ProjectComplaintsInteractor get() {
    // Providers are queried left to right in parameter order on each call, so a failure in an
    // earlier provider happens before later ones are touched.
    return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentProvider.get(), requesterComplaintsInteractorProvider.get());
  }

  // Static form of the constructor. It stores the providers without calling any of them.
  public static ProjectComplaintsBuilder_Module_Companion_InteractorFactory create(
      Provider<ProjectComplaintsInteractor.Input> inputProvider,
      Provider<ProjectComplaintsInteractor.Listener> listenerProvider,
      Provider<ProjectComplaintsPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentProvider> assignmentProvider,
      Provider<RequesterComplaintsInteractor> requesterComplaintsInteractorProvider) {
    return new ProjectComplaintsBuilder_Module_Companion_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentProvider, requesterComplaintsInteractorProvider);
  }

  // Lets a caller build an interactor from values it already has, without any provider.
  public static ProjectComplaintsInteractor interactor(ProjectComplaintsInteractor.Input input,
      ProjectComplaintsInteractor.Listener listener, ProjectComplaintsPresenter presenter,
      ActivityIndicatorStateStream activityIndicatorStateStream,
      AssignmentProvider assignmentProvider,
      RequesterComplaintsInteractor requesterComplaintsInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the Companion method returns null,
    // so a null interactor never leaves this factory.
    return Preconditions.checkNotNullFromProvides(ProjectComplaintsBuilder.Module.Companion.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentProvider, requesterComplaintsInteractor));
  }
}
