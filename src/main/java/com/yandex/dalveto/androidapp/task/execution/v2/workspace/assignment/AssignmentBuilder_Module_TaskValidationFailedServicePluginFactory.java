/*
 * Produces the validation-failure ServicePlugin by passing the AssignmentPresenter and a
 * SandboxChannel to AssignmentBuilder.Module.taskValidationFailedServicePlugin. Both are resolved
 * on each get(), and a null result is rejected. It is the only service plugin factory here that
 * takes the presenter; the others take the actions listener, the variables or the geolocation
 * manager alongside the channel.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_TaskValidationFailedServicePluginFactory implements Factory<ServicePlugin> {
    /**
     * Not called until get(). Creating the factory leaves the presenter unrequested.
     */
    private final Provider<AssignmentPresenter> presenterProvider;
    private final Provider<SandboxChannel> sandboxChannelProvider;

    public AssignmentBuilder_Module_TaskValidationFailedServicePluginFactory(
            final Provider<AssignmentPresenter> presenterProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        super();
        this.presenterProvider = presenterProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_TaskValidationFailedServicePluginFactory create(
            final Provider<AssignmentPresenter> presenterProvider,
            final Provider<SandboxChannel> sandboxChannelProvider) {
        return new AssignmentBuilder_Module_TaskValidationFailedServicePluginFactory(presenterProvider, sandboxChannelProvider);
    }

    public static ServicePlugin taskValidationFailedServicePlugin(
            final AssignmentPresenter presenter, final SandboxChannel sandboxChannel) {
        // A null from the module becomes a NullPointerException via Preconditions.checkNotNull
        // rather than a null plugin.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.taskValidationFailedServicePlugin(presenter, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // The presenter is resolved before the channel. If the presenter provider throws, the
        // channel is never requested.
        return taskValidationFailedServicePlugin(presenterProvider.get(), sandboxChannelProvider.get());
    }
}
