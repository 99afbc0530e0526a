/*
 * Supplies the task-validation-failed ServicePlugin from the AssignmentPresenter and the
 * SandboxChannel through AssignmentBuilder.Module.Companion.taskValidationFailedServicePlugin.
 * Among the ServicePlugin factories in this package, it is the only one that takes the presenter
 * rather than a listener or a GeolocationManager.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_TaskValidationFailedServicePluginFactory implements Factory {
    private final Provider presenterProvider;

    private final Provider sandboxChannelProvider;

    public AssignmentBuilder_Module_Companion_TaskValidationFailedServicePluginFactory(final Provider presenterProvider, final Provider sandboxChannelProvider) {
        this.presenterProvider = presenterProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
    }

    public static AssignmentBuilder_Module_Companion_TaskValidationFailedServicePluginFactory create(final Provider presenterProvider, final Provider sandboxChannelProvider) {
        return new AssignmentBuilder_Module_Companion_TaskValidationFailedServicePluginFactory(presenterProvider, sandboxChannelProvider);
    }

    public static ServicePlugin taskValidationFailedServicePlugin(final AssignmentPresenter presenter, final SandboxChannel sandboxChannel) {
        // checkNotNullFromProvides turns a null module result into NullPointerException.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.taskValidationFailedServicePlugin(presenter, sandboxChannel));
    }

    @Override
    public ServicePlugin get() {
        // The presenter is resolved before the channel on each call, and no plugin instance is
        // kept between calls.
        return taskValidationFailedServicePlugin((AssignmentPresenter) this.presenterProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get());
    }
}
