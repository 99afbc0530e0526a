/*
 * Builds the device-environments ServicePlugin, which the module assembles from a TaskActivity,
 * AssignmentVariables, a SandboxChannel and a LocalizationService. Callers with a component graph
 * use create and get, which look up all four providers per call; callers already holding the
 * objects can call deviceEnvironmentsServicePlugin directly. Both routes pass through the same
 * non-null check on the module's result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_DeviceEnvironmentsServicePluginFactory implements Factory {
    private final Provider activityProvider;
    private final Provider assignmentVariablesProvider;
    private final Provider localizationServiceProvider;
    private final Provider sandboxChannelProvider;

    /**
     * The constructor and create take activity, variables, sandbox channel and localization in
     * exactly the order the module method declares its parameters, which differs from the
     * alphabetical field order; because the providers are raw, a swapped pair still compiles and
     * only fails when get casts it.
     */
    public AssignmentBuilder_Module_DeviceEnvironmentsServicePluginFactory(Provider activityProvider, Provider assignmentVariablesProvider, Provider sandboxChannelProvider, Provider localizationServiceProvider) {
        this.activityProvider = activityProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
        this.localizationServiceProvider = localizationServiceProvider;
    }

    public static AssignmentBuilder_Module_DeviceEnvironmentsServicePluginFactory create(Provider activityProvider, Provider assignmentVariablesProvider, Provider sandboxChannelProvider, Provider localizationServiceProvider) {
        return new AssignmentBuilder_Module_DeviceEnvironmentsServicePluginFactory(activityProvider, assignmentVariablesProvider, sandboxChannelProvider, localizationServiceProvider);
    }

    public static ServicePlugin deviceEnvironmentsServicePlugin(TaskActivity taskActivity, AssignmentVariables assignmentVariables, SandboxChannel sandboxChannel, LocalizationService localizationService) {
        return (ServicePlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.deviceEnvironmentsServicePlugin(taskActivity, assignmentVariables, sandboxChannel, localizationService));
    }

    @Override
    public ServicePlugin get() {
        return deviceEnvironmentsServicePlugin((TaskActivity) this.activityProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get(), (LocalizationService) this.localizationServiceProvider.get());
    }
}
