/*
 * Builds a SkipTaskInteractor by resolving five dependencies from providers and passing them to
 * SkipTaskBuilder.Module.Companion.interactor, rejecting a null result. The constructor and create
 * only store the providers, and all work happens in get(). The factory caches nothing, so every
 * get() calls the module method again unless a caller wraps the factory in a memoizing provider.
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
public final class SkipTaskBuilder_Module_Companion_InteractorFactory implements Factory<SkipTaskInteractor> {
  // The provider fields are read only in get(), never at construction. They may therefore be
  // providers whose values cannot be produced yet when the factory is created.
  private final Provider<SkipTaskInteractor.Input> inputProvider;

  private final Provider<SkipTaskInteractor.Listener> listenerProvider;

  private final Provider<SkipTaskPresenter> presenterProvider;

  private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

  private final Provider<AssignmentManager> assignmentManagerProvider;

  public SkipTaskBuilder_Module_Companion_InteractorFactory(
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
    // Java evaluates the arguments left to right, so input is requested first and the assignment
    // manager last. A provider that throws stops the later ones from being asked.
    return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentManagerProvider.get());
  }

  public static SkipTaskBuilder_Module_Companion_InteractorFactory create(
      Provider<SkipTaskInteractor.Input> inputProvider,
      Provider<SkipTaskInteractor.Listener> listenerProvider,
      Provider<SkipTaskPresenter> presenterProvider,
      Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
      Provider<AssignmentManager> assignmentManagerProvider) {
    // Only stores the providers, so creating the factory has no side effects and triggers no
    // dependency lookups.
    return new SkipTaskBuilder_Module_Companion_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentManagerProvider);
  }

  // Static path callable with ready-made values and no providers. Both this and get() end in the
  // same module call.
  public static SkipTaskInteractor interactor(SkipTaskInteractor.Input input,
      SkipTaskInteractor.Listener listener, SkipTaskPresenter presenter,
      ActivityIndicatorStateStream activityIndicatorStateStream,
      AssignmentManager assignmentManager) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // instead of returning a null interactor.
    return Preconditions.checkNotNullFromProvides(SkipTaskBuilder.Module.Companion.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentManager));
  }
}
