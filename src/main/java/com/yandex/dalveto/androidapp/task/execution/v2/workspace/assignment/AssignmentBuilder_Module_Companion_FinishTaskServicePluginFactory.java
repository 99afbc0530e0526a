/*
 * Builds the finish task ServicePlugin from an AssignmentInteractor.AssignmentActionsListener and
 * a SandboxChannel. get() pulls both from their providers, listener first, and passes them to
 * AssignmentBuilder.Module.Companion.finishTaskServicePlugin, returning its result only if it is
 * non-null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory implements Factory<ServicePlugin> {
  private final Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider;

  private final Provider<SandboxChannel> sandboxChannelProvider;

  public AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory(
      Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    this.listenerProvider = listenerProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // This factory caches nothing, so each call asks both providers again and reruns the module
    // method.
    return finishTaskServicePlugin(listenerProvider.get(), sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory create(
      Provider<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      Provider<SandboxChannel> sandboxChannelProvider) {
    return new AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory(listenerProvider, sandboxChannelProvider);
  }

  public static ServicePlugin finishTaskServicePlugin(AssignmentInteractor.AssignmentActionsListener listener,
      SandboxChannel sandboxChannel) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.finishTaskServicePlugin(listener, sandboxChannel));
  }
}
