/*
 * Builds InstructionModelImpl from a TaskSuitePoolProvider, a DalvetoCookieManager and an AppEnv.
 * get() resolves the three providers and passes the results to newInstance, which calls the
 * constructor with them in the same order. newInstance can also be used directly when the
 * dependencies are already at hand.
 */
package com.yandex.dalveto.androidapp.tasks.instruction.impl;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstructionModelImpl_Factory implements Factory<InstructionModelImpl> {
  /**
   * Holds a Provider wrapping a TaskSuitePoolProvider, not a TaskSuitePoolProvider itself; the
   * object passed on is obtained by calling get() on it.
   */
  private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

  private final Provider<DalvetoCookieManager> dalvetoCookieManagerProvider;

  private final Provider<AppEnv> appEnvProvider;

  public InstructionModelImpl_Factory(Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
      Provider<AppEnv> appEnvProvider) {
    this.taskSuitePoolProvider = taskSuitePoolProvider;
    this.dalvetoCookieManagerProvider = dalvetoCookieManagerProvider;
    this.appEnvProvider = appEnvProvider;
  }

  @Override
  public InstructionModelImpl get() {
    // A new InstructionModelImpl is created on every call. The providers are read left to right,
    // matching the constructor's parameter order.
    return newInstance(taskSuitePoolProvider.get(), dalvetoCookieManagerProvider.get(), appEnvProvider.get());
  }

  public static InstructionModelImpl_Factory create(
      Provider<TaskSuitePoolProvider> taskSuitePoolProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
      Provider<AppEnv> appEnvProvider) {
    return new InstructionModelImpl_Factory(taskSuitePoolProvider, dalvetoCookieManagerProvider, appEnvProvider);
  }

  public static InstructionModelImpl newInstance(TaskSuitePoolProvider taskSuitePoolProvider,
      DalvetoCookieManager dalvetoCookieManager, AppEnv appEnv) {
    return new InstructionModelImpl(taskSuitePoolProvider, dalvetoCookieManager, appEnv);
  }
}
