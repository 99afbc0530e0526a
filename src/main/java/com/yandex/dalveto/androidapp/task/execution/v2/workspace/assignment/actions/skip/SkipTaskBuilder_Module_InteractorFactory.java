/*
 * Builds a SkipTaskInteractor by resolving input, listener, presenter, activity-indicator stream
 * and assignment manager, then passing them to SkipTaskBuilder.Module.interactor.
 * DaggerSkipTaskBuilder_Component wraps this factory in DoubleCheck, so within one component the
 * module method runs at most once. Called directly, every get() resolves all five providers and
 * builds a new interactor. The presenter it receives comes from the component's memoized presenter
 * provider.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip;

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SkipTaskBuilder_Module_InteractorFactory implements Factory<SkipTaskInteractor> {
  // The provider fields are captured at construction but only read in get(), so the component can
  // assign them before any dependency exists.
  private final Provider<SkipTaskInteractor.Input> inputProvider;

  private final Provider<SkipTaskInteractor.Listener> listenerProvider;

  private final Provider<SkipTaskPresenter> presenterProvider;

  private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  public SkipTaskBuilder_Module_InteractorFactory(
      Provider<SkipTaskInteractor.Input> inputProvider,
      Provider<SkipTaskInteractor.Listener> listenerProvider,
      Provider<SkipTaskPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentManager> assignmentManagerProvider) {
    this.inputProvider = inputProvider;
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
  }

  @Override
  public SkipTaskInteractor get() {
    // Arguments resolve left to right: input, listener, presenter, stream, manager. In the
    // component, the presenter lookup here is what first creates the shared presenter if nothing
    // requested it earlier.
    return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentManagerProvider.get());
  }

  public static SkipTaskBuilder_Module_InteractorFactory create(
      Provider<SkipTaskInteractor.Input> inputProvider,
      Provider<SkipTaskInteractor.Listener> listenerProvider,
      Provider<SkipTaskPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentManager> assignmentManagerProvider) {
    // Only stores the providers. The component calls this during initialize, before any object is
    // built.
    return new SkipTaskBuilder_Module_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentManagerProvider);
  }

  public static SkipTaskInteractor interactor(SkipTaskInteractor.Input input,
      SkipTaskInteractor.Listener listener, SkipTaskPresenter presenter,
      ActivityIndicatorStateStream activityIndicatorStateStream,
      AssignmentManager assignmentManager) {
    // A null from SkipTaskBuilder.Module.interactor becomes a NullPointerException instead of a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(SkipTaskBuilder.Module.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentManager));
  }
}
