/*
 * Creates the SandboxChannel by pairing the SandboxJsInterface with an IdGenerator through
 * WorkspaceBuilder.Module.sandboxChannel. The SandboxJsInterface type is also injected into the
 * presenter, so the channel and the presenter are fed from the same binding. The interactor
 * factory takes a SandboxChannel as one of its inputs.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxJsInterface;

import com.yandex.dalveto.androidapp.utils.IdGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_SandboxChannelFactory implements Factory<SandboxChannel> {
    private final Provider<SandboxJsInterface> sandboxJsInterfaceProvider;

    /**
     * IdGenerator source, named identifierGenerator in this factory's parameters and passed second
     * to the module method.
     */
    private final Provider<IdGenerator> identifierGeneratorProvider;

    public WorkspaceBuilder_Module_SandboxChannelFactory(
            Provider<SandboxJsInterface> sandboxJsInterfaceProvider,
            Provider<IdGenerator> identifierGeneratorProvider) {
        this.sandboxJsInterfaceProvider = sandboxJsInterfaceProvider;
        this.identifierGeneratorProvider = identifierGeneratorProvider;
    }

    public static WorkspaceBuilder_Module_SandboxChannelFactory create(
            Provider<SandboxJsInterface> sandboxJsInterfaceProvider,
            Provider<IdGenerator> identifierGeneratorProvider) {
        return new WorkspaceBuilder_Module_SandboxChannelFactory(sandboxJsInterfaceProvider, identifierGeneratorProvider);
    }

    public static SandboxChannel sandboxChannel(SandboxJsInterface sandboxJsInterface,
            IdGenerator identifierGenerator) {
        // A null channel from the module throws here rather than reaching any consumer of
        // SandboxChannel.
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.sandboxChannel(sandboxJsInterface, identifierGenerator));
    }

    @Override
    public SandboxChannel get() {
        // Resolves the interface first, then the generator. Each get calls the module again, and
        // the factory caches nothing.
        return sandboxChannel(sandboxJsInterfaceProvider.get(), identifierGeneratorProvider.get());
    }
}
