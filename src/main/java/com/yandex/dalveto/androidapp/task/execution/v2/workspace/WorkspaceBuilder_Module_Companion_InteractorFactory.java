/*
 * Produces the WorkspaceInteractor as a Dagger Factory. Construction only stores eleven Providers.
 * get() resolves them in order, starting with the WorkspaceInteractor.Input and ending with the
 * workspace variables, and casts each value to its expected type. It then passes all of them to
 * the static interactor method. That method delegates to
 * WorkspaceBuilder.Module.Companion.interactor and uses Preconditions.checkNotNull, so a null
 * interactor surfaces as a NullPointerException instead of being returned.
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

public final class WorkspaceBuilder_Module_Companion_InteractorFactory implements Factory {
   /**
    * Holds the interactor's Input, the value the interactor is configured with, as opposed to a
    * collaborator; it is resolved first in get().
    */
   private final Provider inputProvider;
   /**
    * The remaining providers supply the interactor's collaborators: the presenter, the activity
    * indicator stream, assets, cookies, the current task stream, the environment, the sandbox
    * channel, the task suite pool, the config builder and the variables. None of them is touched
    * before get().
    */
   private final Provider presenterProvider;
   private final Provider activityIndicatorStateStreamProvider;
   private final Provider assetsManagerProvider;
   private final Provider cookieManagerProvider;
   private final Provider currentTaskStreamProvider;
   private final Provider envInteractorProvider;
   private final Provider sandboxChannelProvider;
   private final Provider taskSuitePoolProvider;
   private final Provider workspaceConfigBuilderProvider;
   private final Provider workspaceVariablesProvider;

   /**
    * The eleven providers are all raw Provider and are told apart only by position. Swapping two
    * still compiles, and the mistake appears as a ClassCastException in get().
    */
   public WorkspaceBuilder_Module_Companion_InteractorFactory(Provider inputProvider, Provider presenterProvider, Provider activityIndicatorStateStreamProvider, Provider assetsManagerProvider, Provider cookieManagerProvider, Provider currentTaskStreamProvider, Provider envInteractorProvider, Provider sandboxChannelProvider, Provider taskSuitePoolProvider, Provider workspaceConfigBuilderProvider, Provider workspaceVariablesProvider) {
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

   /**
    * Same result as calling the constructor with the eleven providers in the same order.
    */
   public static WorkspaceBuilder_Module_Companion_InteractorFactory create(Provider inputProvider, Provider presenterProvider, Provider activityIndicatorStateStreamProvider, Provider assetsManagerProvider, Provider cookieManagerProvider, Provider currentTaskStreamProvider, Provider envInteractorProvider, Provider sandboxChannelProvider, Provider taskSuitePoolProvider, Provider workspaceConfigBuilderProvider, Provider workspaceVariablesProvider) {
      return new WorkspaceBuilder_Module_Companion_InteractorFactory(inputProvider, presenterProvider, activityIndicatorStateStreamProvider, assetsManagerProvider, cookieManagerProvider, currentTaskStreamProvider, envInteractorProvider, sandboxChannelProvider, taskSuitePoolProvider, workspaceConfigBuilderProvider, workspaceVariablesProvider);
   }

   /**
    * Static path for callers that hold all eleven objects already. It performs no checks of its
    * own on the arguments and checks only the returned interactor for null.
    */
   public static WorkspaceInteractor interactor(WorkspaceInteractor.Input input, WorkspacePresenter presenter, ActivityIndicatorStateStream activityIndicatorStateStream, AssetsManager assetsManager, DalvetoCookieManager cookieManager, CurrentTaskStream currentTaskStream, EnvInteractor envInteractor, SandboxChannel sandboxChannel, TaskSuitePoolProvider taskSuitePool, WorkspaceConfigBuilder workspaceConfigBuilder, WorkspaceVariables workspaceVariables) {
      return (WorkspaceInteractor)Preconditions.checkNotNull(WorkspaceBuilder.Module.Companion.interactor(input, presenter, activityIndicatorStateStream, assetsManager, cookieManager, currentTaskStream, envInteractor, sandboxChannel, taskSuitePool, workspaceConfigBuilder, workspaceVariables));
   }

   @Override
   public WorkspaceInteractor get() {
      // Java evaluates these eleven arguments from left to right, so a provider that throws
      // prevents every later one from being asked. Each call to get() repeats all eleven lookups
      // and the Companion call; this class caches nothing. Whether the same interactor comes back
      // twice depends on the providers and the module method.
      return interactor((WorkspaceInteractor.Input)this.inputProvider.get(), (WorkspacePresenter)this.presenterProvider.get(), (ActivityIndicatorStateStream)this.activityIndicatorStateStreamProvider.get(), (AssetsManager)this.assetsManagerProvider.get(), (DalvetoCookieManager)this.cookieManagerProvider.get(), (CurrentTaskStream)this.currentTaskStreamProvider.get(), (EnvInteractor)this.envInteractorProvider.get(), (SandboxChannel)this.sandboxChannelProvider.get(), (TaskSuitePoolProvider)this.taskSuitePoolProvider.get(), (WorkspaceConfigBuilder)this.workspaceConfigBuilderProvider.get(), (WorkspaceVariables)this.workspaceVariablesProvider.get());
   }
}
