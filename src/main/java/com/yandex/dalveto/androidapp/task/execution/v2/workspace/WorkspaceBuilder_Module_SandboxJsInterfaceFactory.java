/*
 * Supplies the sandbox JS interface by calling the module's no-argument static method and
 * rejecting a null result. The factory holds no state, so create() hands every caller the same
 * instance.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkspaceBuilder_Module_SandboxJsInterfaceFactory implements Factory {
  @Override
  public SandboxJsInterface get() {
    return sandboxJsInterface();
  }

  public static WorkspaceBuilder_Module_SandboxJsInterfaceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SandboxJsInterface sandboxJsInterface() {
    // A null from the module method raises NullPointerException here instead of reaching the
    // injection site.
    return (SandboxJsInterface) Preconditions.checkNotNullFromProvides(WorkspaceBuilder.Module.sandboxJsInterface());
  }

  /**
   * The holder class is initialized only on the first create() call, so the JVM builds the single
   * instance lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final WorkspaceBuilder_Module_SandboxJsInterfaceFactory INSTANCE = new WorkspaceBuilder_Module_SandboxJsInterfaceFactory();
  }
}
