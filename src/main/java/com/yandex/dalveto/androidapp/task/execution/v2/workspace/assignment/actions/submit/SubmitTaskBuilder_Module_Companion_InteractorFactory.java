/*
 * Supplies a SubmitTaskInteractor by resolving eleven providers and passing their values to the
 * module companion's interactor method. The constructor and create() only store the providers, so
 * nothing is resolved until get() runs. Inside get(), each provider is asked once, from left to
 * right, so a provider that throws stops construction before later providers are consulted. The
 * static interactor() method lets callers skip the providers and pass ready-made values. No result
 * is kept, so every get() calls the companion method again.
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

public final class SubmitTaskBuilder_Module_Companion_InteractorFactory implements Factory<SubmitTaskInteractor> {
    private final Provider<SubmitTaskInteractor.Input> inputProvider;

    private final Provider<SubmitTaskInteractor.Listener> listenerProvider;

    private final Provider<SubmitTaskPresenter> presenterProvider;

    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<AssignmentManager> assignmentManagerProvider;

    private final Provider<SettingsInteractor> settingsInteractorProvider;

    private final Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider;

    /**
     * The field name differs from its type name. Its value is passed as the companion's
     * taskDerivedDataResolver argument.
     */
    private final Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider;

    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

    private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

    private final Provider<WorkerManager> workerManagerProvider;

    /**
     * Providers are stored without any null check. A null provider is only noticed as a
     * NullPointerException when get() dereferences it.
     */
    public SubmitTaskBuilder_Module_Companion_InteractorFactory(Provider<SubmitTaskInteractor.Input> inputProvider,
            Provider<SubmitTaskInteractor.Listener> listenerProvider,
            Provider<SubmitTaskPresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<AssignmentManager> assignmentManagerProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
            Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider,
            Provider<TooltipsInteractor> tooltipsInteractorProvider,
            Provider<UserHappinessRepository> userHappinessRepositoryProvider,
            Provider<WorkerManager> workerManagerProvider) {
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
     * Parameters keep the constructor's order. Because every parameter type is distinct, a call
     * with arguments out of order fails to compile instead of wiring the wrong dependency.
     */
    public static SubmitTaskBuilder_Module_Companion_InteractorFactory create(
            Provider<SubmitTaskInteractor.Input> inputProvider,
            Provider<SubmitTaskInteractor.Listener> listenerProvider,
            Provider<SubmitTaskPresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<AssignmentManager> assignmentManagerProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
            Provider<CommonTaskDerivedDataResolver> taskDerivedDataResolverProvider,
            Provider<TooltipsInteractor> tooltipsInteractorProvider,
            Provider<UserHappinessRepository> userHappinessRepositoryProvider,
            Provider<WorkerManager> workerManagerProvider) {
        return new SubmitTaskBuilder_Module_Companion_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, assignmentManagerProvider, settingsInteractorProvider, submitPossibilityCheckerProvider, taskDerivedDataResolverProvider, tooltipsInteractorProvider, userHappinessRepositoryProvider, workerManagerProvider);
    }

    /**
     * Takes resolved values rather than providers, so it can be called directly without building a
     * factory.
     */
    public static SubmitTaskInteractor interactor(SubmitTaskInteractor.Input input,
            SubmitTaskInteractor.Listener listener, SubmitTaskPresenter presenter,
            ActivityIndicatorStateStream activityIndicatorStateStream,
            AssignmentManager assignmentManager, SettingsInteractor settingsInteractor,
            SubmitPossibilityChecker submitPossibilityChecker,
            CommonTaskDerivedDataResolver taskDerivedDataResolver,
            TooltipsInteractor tooltipsInteractor, UserHappinessRepository userHappinessRepository,
            WorkerManager workerManager) {
        // checkNotNullFromProvides turns a null result from the companion method into
        // NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.Companion.interactor(input, listener, presenter, activityIndicatorStateStream, assignmentManager, settingsInteractor, submitPossibilityChecker, taskDerivedDataResolver, tooltipsInteractor, userHappinessRepository, workerManager));
    }

    @Override
    public SubmitTaskInteractor get() {
        // Java evaluates arguments left to right, so input is requested first and workerManager
        // last. If any get() throws, the remaining providers are never asked and no interactor is
        // created.
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assignmentManagerProvider.get(), settingsInteractorProvider.get(), submitPossibilityCheckerProvider.get(), taskDerivedDataResolverProvider.get(), tooltipsInteractorProvider.get(), userHappinessRepositoryProvider.get(), workerManagerProvider.get());
    }
}
