/*
 * Supplies a SandboxJsInterface to Dagger by calling the companion-module method
 * sandboxJsInterface, which takes no inputs, so one shared factory object serves every request.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkspaceBuilder_Module_Companion_SandboxJsInterfaceFactory implements Factory<SandboxJsInterface> {

    public static WorkspaceBuilder_Module_Companion_SandboxJsInterfaceFactory create() {
        return WorkspaceBuilder_Module_Companion_SandboxJsInterfaceFactory.InstanceHolder.INSTANCE;
    }

    public static SandboxJsInterface sandboxJsInterface() {
        // checkNotNullFromProvides throws if the module method returns null, so consumers never
        // receive a null interface. Nothing here caches the result, so each call reaches the
        // module method again.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.Companion.sandboxJsInterface());
    }

    @Override
    public SandboxJsInterface get() {
        return sandboxJsInterface();
    }

    /**
     * The JVM creates INSTANCE only when create() first touches this holder class. Class
     * initialization makes that single instance visible to all threads without locking here.
     */
    private static final class InstanceHolder {
        private static final WorkspaceBuilder_Module_Companion_SandboxJsInterfaceFactory INSTANCE = new WorkspaceBuilder_Module_Companion_SandboxJsInterfaceFactory();
    }
}
