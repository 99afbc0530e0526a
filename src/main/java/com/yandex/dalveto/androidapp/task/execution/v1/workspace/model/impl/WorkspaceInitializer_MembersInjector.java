/*
 * Fills the nine dependency fields of a WorkspaceInitializer after the object already exists, as a
 * dagger MembersInjector. The constructor, or the static create factory, keeps one
 * javax.inject.Provider per dependency. injectMembers then calls get() on each provider once and
 * passes the value to a matching static inject method, which assigns it straight into the
 * instance's field. The static inject methods need no injector instance, so a single field can
 * also be set on its own.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl;

import android.content.Context;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

public final class WorkspaceInitializer_MembersInjector implements MembersInjector<WorkspaceInitializer> {
  /**
   * Each Provider is kept instead of its value, so every injectMembers call asks the provider
   * again; whether that returns the same object each time depends on how the provider itself is
   * scoped.
   */
  private final Provider<WorkspaceClientRequestStrategy> mRequestStrategyProvider;

  private final Provider<Context> mAppContextProvider;

  private final Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider;

  private final Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<DalvetoCookieManager> dalvetoCookieManagerProvider;

  private final Provider<AppEnv> appEnvProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  /**
   * Stores the nine providers unchanged, in the same order that create takes them; no argument is
   * checked for null, so a null provider only fails later, when injectMembers calls get() on it.
   */
  public WorkspaceInitializer_MembersInjector(
      Provider<WorkspaceClientRequestStrategy> mRequestStrategyProvider,
      Provider<Context> mAppContextProvider, Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider, Provider<AppEnv> appEnvProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    this.mRequestStrategyProvider = mRequestStrategyProvider;
    this.mAppContextProvider = mAppContextProvider;
    this.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
    this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
    this.envInteractorProvider = envInteractorProvider;
    this.dalvetoCookieManagerProvider = dalvetoCookieManagerProvider;
    this.appEnvProvider = appEnvProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter order and nothing else, so any change
   * to the parameter list has to be made in both places.
   */
  public static MembersInjector<WorkspaceInitializer> create(
      Provider<WorkspaceClientRequestStrategy> mRequestStrategyProvider,
      Provider<Context> mAppContextProvider, Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider, Provider<AppEnv> appEnvProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    return new WorkspaceInitializer_MembersInjector(mRequestStrategyProvider, mAppContextProvider, mTaskSuitePoolProvider, submitPossibilityCheckerProvider, envInteractorProvider, dalvetoCookieManagerProvider, appEnvProvider, networkManagerProvider, commonTaskDerivedDataResolverProvider);
  }

  /**
   * Resolves and assigns the dependencies in the order listed; if one get() throws, the fields
   * after it keep their previous values, and no assigned value is read back or validated.
   */
  public void injectMembers(WorkspaceInitializer instance) {
    injectMRequestStrategy(instance, mRequestStrategyProvider.get());
    injectMAppContext(instance, mAppContextProvider.get());
    injectMTaskSuitePoolProvider(instance, mTaskSuitePoolProvider.get());
    injectSubmitPossibilityChecker(instance, submitPossibilityCheckerProvider.get());
    injectEnvInteractor(instance, envInteractorProvider.get());
    injectDalvetoCookieManager(instance, dalvetoCookieManagerProvider.get());
    injectAppEnv(instance, appEnvProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so that field in WorkspaceInitializer
   * must be non-private; both classes are in this package, so package-private access is enough.
   * Any value, null included, is assigned as given.
   */
  public static void injectMRequestStrategy(WorkspaceInitializer instance,
      WorkspaceClientRequestStrategy mRequestStrategy) {
    instance.mRequestStrategy = mRequestStrategy;
  }

  public static void injectMAppContext(WorkspaceInitializer instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }

  public static void injectMTaskSuitePoolProvider(WorkspaceInitializer instance,
      TaskSuitePoolProvider mTaskSuitePoolProvider) {
    instance.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
  }

  public static void injectSubmitPossibilityChecker(WorkspaceInitializer instance,
      SubmitPossibilityChecker submitPossibilityChecker) {
    instance.submitPossibilityChecker = submitPossibilityChecker;
  }

  public static void injectEnvInteractor(WorkspaceInitializer instance,
      EnvInteractor envInteractor) {
    instance.envInteractor = envInteractor;
  }

  public static void injectDalvetoCookieManager(WorkspaceInitializer instance,
      DalvetoCookieManager dalvetoCookieManager) {
    instance.dalvetoCookieManager = dalvetoCookieManager;
  }

  public static void injectAppEnv(WorkspaceInitializer instance, AppEnv appEnv) {
    instance.appEnv = appEnv;
  }

  public static void injectNetworkManager(WorkspaceInitializer instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectCommonTaskDerivedDataResolver(WorkspaceInitializer instance,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
  }
}
