/*
 * Builds a ProjectRateInteractor by reading seven providers and passing their values to
 * ProjectRateBuilder.Module.Companion.interactor. get() does no caching, so each call reads every
 * provider again and asks the module for a new result; memoizing is left to a wrapper such as
 * DoubleCheck. create() and the constructor only store the provider references, and the static
 * interactor() method gives the same construction for callers that already hold the seven values.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.rate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProjectRateBuilder_Module_Companion_InteractorFactory implements Factory<ProjectRateInteractor> {
    /**
     * Read on every get(); nothing here caches the value.
     */
    private final Provider<ProjectRateInteractor.Input> inputProvider;

    private final Provider<ProjectRateInteractor.Listener> listenerProvider;

    private final Provider<ProjectRatePresenter> presenterProvider;

    private final Provider<com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor> feedbackInteractorProvider;

    private final Provider<com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker> projectRateConditionsCheckerProvider;

    private final Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor> userHappinessInteractorProvider;

    /**
     * Stores the references without checking them, so a null provider only shows up as a
     * NullPointerException when get() is called.
     */
    public ProjectRateBuilder_Module_Companion_InteractorFactory(Provider<ProjectRateInteractor.Input> inputProvider,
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
        // Arguments are evaluated left to right, so providers are read in order from input to
        // userHappinessInteractor; if one throws, the later ones are not called and the module is
        // never reached.
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), feedbackInteractorProvider.get(), projectRateConditionsCheckerProvider.get(), userHappinessInteractorProvider.get());
    }

    /**
     * Equivalent to calling the constructor; it keeps no registry, so two calls give two
     * independent factories.
     */
    public static ProjectRateBuilder_Module_Companion_InteractorFactory create(
            Provider<ProjectRateInteractor.Input> inputProvider,
            Provider<ProjectRateInteractor.Listener> listenerProvider,
            Provider<ProjectRatePresenter> presenterProvider,
            Provider<com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor> feedbackInteractorProvider,
            Provider<com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker> projectRateConditionsCheckerProvider,
            Provider<com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor> userHappinessInteractorProvider) {
        return new ProjectRateBuilder_Module_Companion_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, feedbackInteractorProvider, projectRateConditionsCheckerProvider, userHappinessInteractorProvider);
    }

    /**
     * Static path for callers that already hold all seven dependencies. The module's result passes
     * through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static ProjectRateInteractor interactor(ProjectRateInteractor.Input input,
            ProjectRateInteractor.Listener listener, ProjectRatePresenter presenter,
            com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream activityIndicatorStateStream,
            com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor feedbackInteractor,
            com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker projectRateConditionsChecker,
            com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor userHappinessInteractor) {
        // Throws NullPointerException if the module method returns null, so callers of get() or
        // interactor() never receive null.
        return Preconditions.checkNotNullFromProvides(ProjectRateBuilder.Module.Companion.interactor(input, listener, presenter, activityIndicatorStateStream, feedbackInteractor, projectRateConditionsChecker, userHappinessInteractor));
    }
}
