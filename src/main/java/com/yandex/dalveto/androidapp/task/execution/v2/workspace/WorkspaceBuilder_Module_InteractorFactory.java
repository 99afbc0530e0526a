/*
 * Assembles the WorkspaceInteractor, which has the widest set of inputs in this package. It takes
 * the interactor input, the presenter, the activity-indicator stream, assets, cookies, the
 * current-task stream, the environment, the sandbox channel, the task-suite pool provider, the
 * config builder and the workspace variables. The presenter, sandbox channel, config builder and
 * variables types each have their own factory in this package. get resolves all eleven providers
 * and passes them positionally to WorkspaceBuilder.Module.interactor, which is the module itself
 * and not its companion.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.core.persistence.assets.AssetsManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.CurrentTaskStream;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_InteractorFactory implements Factory<WorkspaceInteractor> {
    /**
     * Source of WorkspaceInteractor.Input, the first argument passed to the module method.
     */
    private final Provider<WorkspaceInteractor.Input> inputProvider;

    /**
     * The WorkspacePresenter type is also produced by WorkspaceBuilder_Module_PresenterFactory.
     * When that factory backs this provider, resolving the presenter also resolves the web view,
     * activity, error handlers, sandbox interface and web-view client.
     */
    private final Provider<WorkspacePresenter> presenterProvider;

    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<AssetsManager> assetsManagerProvider;

    private final Provider<DalvetoCookieManager> cookieManagerProvider;

    private final Provider<CurrentTaskStream> currentTaskStreamProvider;

    private final Provider<EnvInteractor> envInteractorProvider;

    /**
     * The factory for this type builds the channel from a SandboxJsInterface and an IdGenerator.
     */
    private final Provider<SandboxChannel> sandboxChannelProvider;

    /**
     * Although it is named taskSuitePoolProvider, this is a Provider of TaskSuitePoolProvider. get
     * calls get on it once to obtain the pool provider object itself.
     */
    private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

    private final Provider<WorkspaceConfigBuilder> workspaceConfigBuilderProvider;

    private final Provider<WorkspaceVariables> workspaceVariablesProvider;

    /**
     * Stores the eleven providers without calling any of them, so construction resolves no
     * dependency; resolution waits until get.
     */
    public WorkspaceBuilder_Module_InteractorFactory(Provider<WorkspaceInteractor.Input> inputProvider,
            Provider<WorkspacePresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<AssetsManager> assetsManagerProvider,
            Provider<DalvetoCookieManager> cookieManagerProvider,
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<EnvInteractor> envInteractorProvider,
            Provider<SandboxChannel> sandboxChannelProvider,
            Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
            Provider<WorkspaceConfigBuilder> workspaceConfigBuilderProvider,
            Provider<WorkspaceVariables> workspaceVariablesProvider) {
        this.inputProvider = inputProvider;
        this.presenterProvider = presenterProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.assetsManagerProvider = assetsManagerProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.currentTaskStreamProvider = currentTaskStreamProvider;
        this.envInteractorProvider = envInteractorProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.workspaceConfigBuilderProvider = workspaceConfigBuilderProvider;
        this.workspaceVariablesProvider = workspaceVariablesProvider;
    }

    public static WorkspaceBuilder_Module_InteractorFactory create(
            Provider<WorkspaceInteractor.Input> inputProvider,
            Provider<WorkspacePresenter> presenterProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<AssetsManager> assetsManagerProvider,
            Provider<DalvetoCookieManager> cookieManagerProvider,
            Provider<CurrentTaskStream> currentTaskStreamProvider,
            Provider<EnvInteractor> envInteractorProvider,
            Provider<SandboxChannel> sandboxChannelProvider,
            Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
            Provider<WorkspaceConfigBuilder> workspaceConfigBuilderProvider,
            Provider<WorkspaceVariables> workspaceVariablesProvider) {
        return new WorkspaceBuilder_Module_InteractorFactory(inputProvider, presenterProvider, activityIndicatorStateStreamProvider, assetsManagerProvider, cookieManagerProvider, currentTaskStreamProvider, envInteractorProvider, sandboxChannelProvider, taskSuitePoolProvider, workspaceConfigBuilderProvider, workspaceVariablesProvider);
    }

    /**
     * Every argument is passed positionally to the module method. The eleven parameter types are
     * all distinct, so a mismatched order would fail to compile rather than silently swap
     * arguments.
     */
    public static WorkspaceInteractor interactor(WorkspaceInteractor.Input input,
            WorkspacePresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream,
            AssetsManager assetsManager, DalvetoCookieManager cookieManager,
            CurrentTaskStream currentTaskStream, EnvInteractor envInteractor,
            SandboxChannel sandboxChannel, TaskSuitePoolProvider taskSuitePoolProvider,
            WorkspaceConfigBuilder workspaceConfigBuilder, WorkspaceVariables workspaceVariables) {
        // Rejects a null interactor from the module method with an exception.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.interactor(input, presenter, activityIndicatorStateStream, assetsManager, cookieManager, currentTaskStream, envInteractor, sandboxChannel, taskSuitePoolProvider, workspaceConfigBuilder, workspaceVariables));
    }

    @Override
    public WorkspaceInteractor get() {
        // Each get resolves all eleven providers left to right before calling the module. Nothing
        // is cached in this factory, so every get runs the full resolution again.
        return interactor(inputProvider.get(), presenterProvider.get(), activityIndicatorStateStreamProvider.get(), assetsManagerProvider.get(), cookieManagerProvider.get(), currentTaskStreamProvider.get(), envInteractorProvider.get(), sandboxChannelProvider.get(), taskSuitePoolProvider.get(), workspaceConfigBuilderProvider.get(), workspaceVariablesProvider.get());
    }
}
