package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Supplies the finish-task service plugin. Unlike the menu variant, it needs only the listener and
 * the sandbox channel.
 */
public final class AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory implements e_2<ServicePlugin> {
  private final a_2<AssignmentInteractor.AssignmentActionsListener> listenerProvider;

  private final a_2<SandboxChannel> sandboxChannelProvider;

  public AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory(
      a_2<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      a_2<SandboxChannel> sandboxChannelProvider) {
    this.listenerProvider = listenerProvider;
    this.sandboxChannelProvider = sandboxChannelProvider;
  }

  @Override
  public ServicePlugin get() {
    // Both providers are read on each call, with the listener read first.
    return finishTaskServicePlugin(listenerProvider.get(), sandboxChannelProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory create(
      a_2<AssignmentInteractor.AssignmentActionsListener> listenerProvider,
      a_2<SandboxChannel> sandboxChannelProvider) {
    return new AssignmentBuilder_Module_Companion_FinishTaskServicePluginFactory(listenerProvider, sandboxChannelProvider);
  }

  /**
   * Static form that takes the listener and channel directly instead of through providers.
   */
  public static ServicePlugin finishTaskServicePlugin(AssignmentInteractor.AssignmentActionsListener listener,
      SandboxChannel sandboxChannel) {
    return i_2.e(AssignmentBuilder.Module.Companion.finishTaskServicePlugin(listener, sandboxChannel));
  }
}
