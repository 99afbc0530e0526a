/*
 * Builds a SubmitTaskInteractor for dependency injection from eleven providers, one for each
 * argument of SubmitTaskBuilder.Module.interactor. The constructor, or the static create, only
 * stores the providers and calls none of them. Each call to get asks every provider for a value,
 * casts it to the expected type and passes all eleven to the static interactor method. That method
 * delegates to the module and rejects a null result. Nothing is cached here, so whether one
 * interactor is shared depends on how the caller wraps this factory.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitTaskBuilder_Module_InteractorFactory implements Factory {
  /**
   * The providers are held as raw types, so their element types come back only through the casts
   * in get; a provider that yields the wrong type fails there with a ClassCastException.
   */
  private final Provider inputProvider;

  private final Provider listenerProvider;

  private final Provider presenterProvider;

  private final Provider activityIndicatorStateStreamProvider;

  private final Provider assignmentManagerProvider;

  private final Provider settingsInteractorProvider;

  private final Provider submitPossibilityCheckerProvider;

  private final Provider taskDerivedDataResolverProvider;

  private final Provider tooltipsInteractorProvider;

  private final Provider userHappinessRepositoryProvider;

  private final Provider workerManagerProvider;

  /**
   * No provider is invoked during construction, so the objects they supply need not be ready until
   * get is first called.
   */
  public SubmitTaskBuilder_Module_InteractorFactory(Provider inputProvider,
      Provider listenerProvider, Provider presenterProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider assignmentManagerProvider, Provider settingsInteractorProvider,
      Provider submitPossibilityCheckerProvider,
      Provider taskDerivedDataResolverProvider,
      Provider tooltipsInteractorProvider,
      Provider userHappinessRepositoryProvider,
      Provider workerManagerProvider) {
    this.inputProvider = inputProvider;
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
    this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
    this.assignmentManagerProvider = assignmentManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
    this.taskDerivedDataResolverProvider = taskDerivedDataResolverProvider;
    this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    this.workerManagerProvider = workerManagerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same positional order.
   */
  public static SubmitTaskBuilder_Module_InteractorFactory create(
      Provider inputProvider, Provider listenerProvider,
      Provider presenterProvider,
      Provider activityIndicatorStateStreamProvider,
      Provider assignmentManagerProvider,
      Provider settingsInteractorProvider,
      Provider submitPossibilityCheckerProvider,
      Provider taskDerivedDataResolverProvider,
      Provider tooltipsInteractorProvider,
      Provider userHappinessRepositoryProvider,
      Provider workerManagerProvider) {
    return new SubmitTaskBuilder_Module_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentManagerProvider, settingsInteractorProvider, submitPossibilityCheckerProvider, taskDerivedDataResolverProvider, tooltipsInteractorProvider, userHappinessRepositoryProvider, workerManagerProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them by position to
   * SubmitTaskBuilder.Module.interactor, so it can be called directly without any providers.
   */
  public static SubmitTaskInteractor interactor(SubmitTaskInteractor.Input input,
      SubmitTaskInteractor.Listener listener, SubmitTaskPresenter presenter,
      ActivityIndicatorStateStream indicatorStateStream,
      AssignmentManager assignmentManager, SettingsInteractor settingsInteractor,
      SubmitPossibilityChecker submitPossibilityChecker,
      CommonTaskDerivedDataResolver commonTaskDerivedDataInteractor,
      TooltipsInteractor tooltipsInteractor, UserHappinessRepository userHappinessRepository,
      WorkerManager workerManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands back a null interactor.
    return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.interactor(input, listener, presenter, indicatorStateStream, assignmentManager, settingsInteractor, submitPossibilityChecker, commonTaskDerivedDataInteractor, tooltipsInteractor, userHappinessRepository, workerManager));
  }

  @Override
  public SubmitTaskInteractor get() {
    // Each provider is called once per get, in argument order. Two calls to get therefore make two
    // module calls and may produce two distinct interactors.
    return interactor((SubmitTaskInteractor.Input) inputProvider.get(), (SubmitTaskInteractor.Listener) listenerProvider.get(), (SubmitTaskPresenter) presenterProvider.get(), (ActivityIndicatorStateStream) activityIndicatorStateStreamProvider.get(), (AssignmentManager) assignmentManagerProvider.get(), (SettingsInteractor) settingsInteractorProvider.get(), (SubmitPossibilityChecker) submitPossibilityCheckerProvider.get(), (CommonTaskDerivedDataResolver) taskDerivedDataResolverProvider.get(), (TooltipsInteractor) tooltipsInteractorProvider.get(), (UserHappinessRepository) userHappinessRepositoryProvider.get(), (WorkerManager) workerManagerProvider.get());
  }
}
