/*
 * Builds a RequesterComplaintsInteractor by delegating to
 * RequesterComplaintsBuilder.Module.interactor, with its seven inputs read from providers on each
 * get() or passed directly to the static interactor method.
 * DaggerRequesterComplaintsBuilder_Component creates this factory once and wraps it in
 * DoubleCheck, so that component ends up with a single interactor even though the factory caches
 * nothing. The only difference from the Companion factory is the Module method it calls.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds providers only; each get() reads them afresh.
 */
public final class RequesterComplaintsBuilder_Module_InteractorFactory implements Factory<RequesterComplaintsInteractor> {
    private final Provider<RequesterComplaintsInteractor.Input> inputProvider;

    private final Provider<RequesterComplaintsInteractor.Listener> listenerProvider;

    private final Provider<RequesterComplaintsPresenter> presenterProvider;

    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<ContactUsInteractor> contactUsInteractorProvider;

    private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

    private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

    /**
     * Stores the providers without null checks; a null one fails at the first get().
     */
    public RequesterComplaintsBuilder_Module_InteractorFactory(
            Provider<RequesterComplaintsInteractor.Input> inputProvider,
            Provider<RequesterComplaintsInteractor.Listener> listenerProvider,
            Provider<RequesterComplaintsPresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<ContactUsInteractor> contactUsInteractorProvider,
            Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
            Provider<UserHappinessInteractor> userHappinessInteractorProvider) {
        this.inputProvider = inputProvider;
        this.listenerProvider = listenerProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.contactUsInteractorProvider = contactUsInteractorProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    }

    @Override
    public RequesterComplaintsInteractor get() {
        // Providers are read left to right; in the component the presenter provider is cached, so
        // the presenter passed here is the same one inject later sets on an interactor of that
        // component.
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), contactUsInteractorProvider.get(), taskSuitePoolProvider.get(), userHappinessInteractorProvider.get());
    }

    public static RequesterComplaintsBuilder_Module_InteractorFactory create(
            Provider<RequesterComplaintsInteractor.Input> inputProvider,
            Provider<RequesterComplaintsInteractor.Listener> listenerProvider,
            Provider<RequesterComplaintsPresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<ContactUsInteractor> contactUsInteractorProvider,
            Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
            Provider<UserHappinessInteractor> userHappinessInteractorProvider) {
        // Called once from the component's initialize; the seven Provider parameters have distinct
        // types, so a swapped argument fails to compile.
        return new RequesterComplaintsBuilder_Module_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, contactUsInteractorProvider, taskSuitePoolProvider, userHappinessInteractorProvider);
    }

    /**
     * Builds an interactor straight from values, with no providers involved.
     */
    public static RequesterComplaintsInteractor interactor(RequesterComplaintsInteractor.Input input,
            RequesterComplaintsInteractor.Listener listener, RequesterComplaintsPresenter presenter,
            ActivityIndicatorStateStream activityIndicatorStateStream,
            ContactUsInteractor contactUsInteractor, TaskSuitePoolProvider taskSuitePoolProvider,
            UserHappinessInteractor userHappinessInteractor) {
        // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(RequesterComplaintsBuilder.Module.interactor(input, listener, presenter, activityIndicatorStateStream, contactUsInteractor, taskSuitePoolProvider, userHappinessInteractor));
    }
}
