package com.yandex.dalveto.androidapp.task.execution.v2.complaints.requester;

import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * The interactor factory the component's initialize uses. It calls
 * RequesterComplaintsBuilder.Module directly and stores only providers, never a built interactor,
 * so each get() asks the module again.
 */
public final class RequesterComplaintsBuilder_Module_InteractorFactory implements e_2<RequesterComplaintsInteractor> {
    private final a_2<RequesterComplaintsInteractor.Input> inputProvider;

    private final a_2<RequesterComplaintsInteractor.Listener> listenerProvider;

    private final a_2<RequesterComplaintsPresenter> presenterProvider;

    private final a_2<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final a_2<ContactUsInteractor> contactUsInteractorProvider;

    private final a_2<TaskSuitePoolProvider> taskSuitePoolProvider;

    private final a_2<UserHappinessInteractor> userHappinessInteractorProvider;

    public RequesterComplaintsBuilder_Module_InteractorFactory(
            a_2<RequesterComplaintsInteractor.Input> inputProvider,
            a_2<RequesterComplaintsInteractor.Listener> listenerProvider,
            a_2<RequesterComplaintsPresenter> presenterProvider,
            a_2<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            a_2<ContactUsInteractor> contactUsInteractorProvider,
            a_2<TaskSuitePoolProvider> taskSuitePoolProvider,
            a_2<UserHappinessInteractor> userHappinessInteractorProvider) {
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
        // Java evaluates arguments left to right, so the seven providers are queried in parameter
        // order, input first and userHappinessInteractor last. If one throws, the ones after it
        // are never queried.
        return interactor(inputProvider.get(), listenerProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), contactUsInteractorProvider.get(), taskSuitePoolProvider.get(), userHappinessInteractorProvider.get());
    }

    public static RequesterComplaintsBuilder_Module_InteractorFactory create(
            a_2<RequesterComplaintsInteractor.Input> inputProvider,
            a_2<RequesterComplaintsInteractor.Listener> listenerProvider,
            a_2<RequesterComplaintsPresenter> presenterProvider,
            a_2<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            a_2<ContactUsInteractor> contactUsInteractorProvider,
            a_2<TaskSuitePoolProvider> taskSuitePoolProvider,
            a_2<UserHappinessInteractor> userHappinessInteractorProvider) {
        return new RequesterComplaintsBuilder_Module_InteractorFactory(inputProvider, listenerProvider, presenterProvider, activityIndicatorStateStreamProvider, contactUsInteractorProvider, taskSuitePoolProvider, userHappinessInteractorProvider);
    }

    /**
     * Static entry for callers that already hold the seven values. get() funnels through it, so
     * both routes produce the result the same way.
     */
    public static RequesterComplaintsInteractor interactor(RequesterComplaintsInteractor.Input input,
            RequesterComplaintsInteractor.Listener listener, RequesterComplaintsPresenter presenter,
            ActivityIndicatorStateStream activityIndicatorStateStream,
            ContactUsInteractor contactUsInteractor, TaskSuitePoolProvider taskSuitePoolProvider,
            UserHappinessInteractor userHappinessInteractor) {
        // The module result passes through i_2.e before it is returned.
        return i_2.e(RequesterComplaintsBuilder.Module.interactor(input, listener, presenter, activityIndicatorStateStream, contactUsInteractor, taskSuitePoolProvider, userHappinessInteractor));
    }
}
