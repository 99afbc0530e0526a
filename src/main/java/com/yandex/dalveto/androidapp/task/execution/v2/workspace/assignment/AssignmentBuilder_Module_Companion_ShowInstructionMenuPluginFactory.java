/*
 * Creates the show-instruction MenuPlugin from the AssignmentRouter and AssignmentVariables
 * through AssignmentBuilder.Module.Companion.showInstructionMenuPlugin. Because this factory needs
 * a router, resolving the plugin also resolves whatever the router provider builds.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_ShowInstructionMenuPluginFactory implements Factory {
    private final Provider routerProvider;

    private final Provider assignmentVariablesProvider;

    public AssignmentBuilder_Module_Companion_ShowInstructionMenuPluginFactory(final Provider routerProvider, final Provider assignmentVariablesProvider) {
        this.routerProvider = routerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
    }

    public static AssignmentBuilder_Module_Companion_ShowInstructionMenuPluginFactory create(final Provider routerProvider, final Provider assignmentVariablesProvider) {
        return new AssignmentBuilder_Module_Companion_ShowInstructionMenuPluginFactory(routerProvider, assignmentVariablesProvider);
    }

    public static MenuPlugin showInstructionMenuPlugin(final AssignmentRouter router, final AssignmentVariables assignmentVariables) {
        // Throws NullPointerException if the module method returns null for this plugin.
        return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.showInstructionMenuPlugin(router, assignmentVariables));
    }

    @Override
    public MenuPlugin get() {
        // Queries the router provider before the variables provider on each call, and casts both
        // results from raw types.
        return showInstructionMenuPlugin((AssignmentRouter) this.routerProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get());
    }
}
