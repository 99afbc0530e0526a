/*
 * Builds a ProjectRateInteractor from seven providers by calling
 * ProjectRateBuilder.Module.interactor. It is the factory that DaggerProjectRateBuilder_Component
 * wraps in DoubleCheck, so there the module is asked only once per component, while get() itself
 * reads all seven providers and calls the module on every invocation. create() and the constructor
 * only store references; interactor() is the static path that get() delegates to.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProjectRateBuilder_Module_InteractorFactory implements Factory<ProjectRateInteractor> {
    /**
     * Each provider is read once per get() call and never cached here.
     */
    private final Provider<ProjectRateInteractor.Input> inputProvider;

    private final Provider<ProjectRateInteractor.Listener> listenerProvider;

    private final Provider<ProjectRatePresenter> presenterProvider;

    private final Provider<com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor> feedbackInteractorProvider;

    private final Provider<com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker> projectRateConditionsCheckerProvider;

    private final Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor> userHappinessInteractorProvider;

    /**
     * Does not check the providers for null; that surfaces only when get() runs.
     */
    public ProjectRateBuilder_Module_InteractorFactory(Provider<ProjectRateInteractor.Input> inputProvider,
            Provider<ProjectRateInteractor.Listener> listenerProvider,
            Provider<ProjectRatePresenter> presenterProvider,
            Provider<com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor> feedbackInteractorProvider,
            Provider<com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker> projectRateConditionsCheckerProvider,
            Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor> userHappinessInteractorProvider) {
        this.inputProvider = inputProvider;
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.feedbackInteractorProvider = feedbackInteractorProvider;
        this.projectRateConditionsCheckerProvider = projectRateConditionsCheckerProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    }

    @Override
    public ProjectRateInteractor get() {
        // Providers are read left to right, from input to userHappinessInteractor, before the
        // module is called; an exception from any of them stops the rest from being read.
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), feedbackInteractorProvider.get(), projectRateConditionsCheckerProvider.get(), userHappinessInteractorProvider.get());
    }

    /**
     * Used by the component's initialize(); it receives providers that must already be assigned,
     * since the references are captured here.
     */
    public static ProjectRateBuilder_Module_InteractorFactory create(
            Provider<ProjectRateInteractor.Input> inputProvider,
            Provider<ProjectRateInteractor.Listener> listenerProvider,
            Provider<ProjectRatePresenter> presenterProvider,
            Provider<com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor> feedbackInteractorProvider,
            Provider<com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker> projectRateConditionsCheckerProvider,
            Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor> userHappinessInteractorProvider) {
        return new ProjectRateBuilder_Module_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, feedbackInteractorProvider, projectRateConditionsCheckerProvider, userHappinessInteractorProvider);
    }

    /**
     * Static path for callers that already hold the dependencies. The module's result passes
     * through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static ProjectRateInteractor interactor(ProjectRateInteractor.Input input,
            ProjectRateInteractor.Listener listener, ProjectRatePresenter presenter,
            com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream activityIndicatorStateStream,
            com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor feedbackInteractor,
            com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker projectRateConditionsChecker,
            com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor userHappinessInteractor) {
        // Throws NullPointerException if the module returns null, so the interactor cached by the
        // component is never null.
        return Preconditions.checkNotNullFromProvides(ProjectRateBuilder.Module.interactor(input, listener, presenter, activityIndicatorStateStream, feedbackInteractor, projectRateConditionsChecker, userHappinessInteractor));
    }
}
