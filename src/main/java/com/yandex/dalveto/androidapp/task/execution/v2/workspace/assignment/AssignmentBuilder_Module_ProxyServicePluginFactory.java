/*
 * Builds a proxy service plugin on demand. get() resolves the four providers named in the class
 * comment in declaration order and passes them to the module method. The result is checked for
 * null before it is handed out.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.network.DalvetoApiRequestsProcessor;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ServicePlugin built by AssignmentBuilder.Module.proxyServicePlugin. It needs the
 * AppEnv, the assignment variables, the DalvetoApiRequestsProcessor and the SandboxChannel.
 */
public final class AssignmentBuilder_Module_ProxyServicePluginFactory implements Factory<ServicePlugin> {
  /**
   * Each field is a Provider that is called only inside get(), so the AppEnv and the other three
   * dependencies are not created when this factory is built.
   */
  private final Provider<AppEnv> appEnvProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<DalvetoApiRequestsProcessor> requestsProcessorProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  public AssignmentBuilder_Module_ProxyServicePluginFactory(Provider<AppEnv> appEnvProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<DalvetoApiRequestsProcessor> requestsProcessorProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    this.appEnvProvider = appEnvProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.requestsProcessorProvider = requestsProcessorProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // Every call resolves the four dependencies in the order the module method declares them
    // (environment, variables, requests processor, sandbox channel) and runs the module method
    // again; this class keeps no instance between calls.
    return proxyServicePlugin(appEnvProvider.get(), assignmentVariablesProvider.get(), requestsProcessorProvider.get(), sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_ProxyServicePluginFactory create(
      Provider<AppEnv> appEnvProvider, Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<DalvetoApiRequestsProcessor> requestsProcessorProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new AssignmentBuilder_Module_ProxyServicePluginFactory(appEnvProvider, assignmentVariablesProvider, requestsProcessorProvider, sandboxChannelProvider);
  }

  public static ServicePlugin proxyServicePlugin(AppEnv appEnv,
      AssignmentVariables assignmentVariables, DalvetoApiRequestsProcessor requestsProcessor,
      SandboxChannel sandboxChannel) {
    // checkNotNullFromProvides passes a non-null plugin through unchanged and throws
    // NullPointerException on null, so a missing plugin fails at injection time.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.proxyServicePlugin(appEnv, assignmentVariables, requestsProcessor, sandboxChannel));
  }
}
