/*
 * Dagger members injector for WorkspaceInitializer: it holds one Provider for each of its nine
 * @Inject fields. injectMembers calls get() on each provider once and writes the result into the
 * matching field. The static inject methods assign directly, which works because those fields are
 * package-private and this class shares their package.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.content.Context;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;
import com.yandex.dalveto.androidapp.task.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * WorkspaceInitializer's constructor reaches this injection through workerComponent.inject(this).
 */
public final class WorkspaceInitializer_MembersInjector implements MembersInjector<WorkspaceInitializer> {
  /**
   * Each Provider is kept and queried on every injectMembers call, never at construction.
   */
  private final Provider<WorkspaceClientRequestStrategy> mRequestStrategyProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider;

  private final Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<DalvetoCookieManager> dalvetoCookieManagerProvider;

  private final Provider<AppEnv> appEnvProvider;

  private final Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Parameter order is the order create and its callers must pass; the providers are stored as
   * given, without null checks.
   */
  public WorkspaceInitializer_MembersInjector(
      Provider<WorkspaceClientRequestStrategy> mRequestStrategyProvider,
      Provider<Context> mAppContextProvider,
      Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
      Provider<AppEnv> appEnvProvider,
      Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.mRequestStrategyProvider = mRequestStrategyProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
    this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
    this.envInteractorProvider = envInteractorProvider;
    this.dalvetoCookieManagerProvider = dalvetoCookieManagerProvider;
    this.appEnvProvider = appEnvProvider;
    this.simplifiedInterfaceInteractorProvider = simplifiedInterfaceInteractorProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor; it adds no behaviour of
   * its own.
   */
  public static MembersInjector<WorkspaceInitializer> create(
      Provider<WorkspaceClientRequestStrategy> mRequestStrategyProvider,
      Provider<Context> mAppContextProvider,
      Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
      Provider<AppEnv> appEnvProvider,
      Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new WorkspaceInitializer_MembersInjector(mRequestStrategyProvider, mAppContextProvider, mTaskSuitePoolProvider, submitPossibilityCheckerProvider, envInteractorProvider, dalvetoCookieManagerProvider, appEnvProvider, simplifiedInterfaceInteractorProvider, networkManagerProvider);
  }

  @Override
  public void injectMembers(WorkspaceInitializer instance) {
    injectMRequestStrategy(instance, mRequestStrategyProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMTaskSuitePoolProvider(instance, mTaskSuitePoolProvider.get());
    injectSubmitPossibilityChecker(instance, submitPossibilityCheckerProvider.get());
    injectEnvInteractor(instance, envInteractorProvider.get());
    injectDalvetoCookieManager(instance, dalvetoCookieManagerProvider.get());
    injectAppEnv(instance, appEnvProvider.get());
    injectSimplifiedInterfaceInteractor(instance, simplifiedInterfaceInteractorProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * Each static setter assigns one field as given, with no null check, and can set that field on
   * its own outside injectMembers.
   */
  public static void injectMRequestStrategy(WorkspaceInitializer instance,
      WorkspaceClientRequestStrategy mRequestStrategy) {
    instance.mRequestStrategy = mRequestStrategy;
  }

  /**
   * The Context stored here supplies the translation strings in buildWorkspaceOptions.
   */
  public static void injectMAppContext(WorkspaceInitializer instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  /**
   * Supplies the local-or-remote pool specs that loadPreInitializedValues zips together.
   */
  public static void injectMTaskSuitePoolProvider(WorkspaceInitializer instance,
      TaskSuitePoolProvider mTaskSuitePoolProvider) {
    instance.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
  }

  /**
   * Only passed through to each Workspace, where submitAssignment uses it to pick the scheduled
   * branch.
   */
  public static void injectSubmitPossibilityChecker(WorkspaceInitializer instance,
      SubmitPossibilityChecker submitPossibilityChecker) {
    instance.submitPossibilityChecker = submitPossibilityChecker;
  }

  /**
   * The interactor whose first env emission becomes the workspace options.
   */
  public static void injectEnvInteractor(WorkspaceInitializer instance, EnvInteractor envInteractor) {
    instance.envInteractor = envInteractor;
  }

  /**
   * Used to reset WebView cookies before the sandbox handshake.
   */
  public static void injectDalvetoCookieManager(WorkspaceInitializer instance,
      DalvetoCookieManager dalvetoCookieManager) {
    instance.dalvetoCookieManager = dalvetoCookieManager;
  }

  /**
   * Supplies the backend URL written as both origin and apiOrigin.
   */
  public static void injectAppEnv(WorkspaceInitializer instance, AppEnv appEnv) {
    instance.appEnv = appEnv;
  }

  /**
   * The interactor whose first simplified-interface flag is zipped into PreInitializedValues.
   */
  public static void injectSimplifiedInterfaceInteractor(WorkspaceInitializer instance,
      SimplifiedInterfaceInteractor simplifiedInterfaceInteractor) {
    instance.simplifiedInterfaceInteractor = simplifiedInterfaceInteractor;
  }

  /**
   * Only forwarded to each Workspace for its connectivity check on map-task submits.
   */
  public static void injectNetworkManager(WorkspaceInitializer instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
