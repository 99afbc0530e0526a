/*
 * Supplies the instruction-showing MenuPlugin that
 * AssignmentBuilder.Module.showInstructionMenuPlugin builds from an AssignmentRouter and the
 * AssignmentVariables. Both are resolved from Providers on each get(), and a null result is
 * rejected. The router is the type produced by AssignmentBuilder_Module_RouterFactory, so
 * obtaining this plugin requires a router to be obtainable first.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_ShowInstructionMenuPluginFactory implements Factory<MenuPlugin> {
    /**
     * Queried only when get() runs, so the router is not requested just by creating this factory.
     */
    private final Provider<AssignmentRouter> routerProvider;
    private final Provider<AssignmentVariables> assignmentVariablesProvider;

    public AssignmentBuilder_Module_ShowInstructionMenuPluginFactory(
            final Provider<AssignmentRouter> routerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider) {
        super();
        this.routerProvider = routerProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
    }

    public static AssignmentBuilder_Module_ShowInstructionMenuPluginFactory create(
            final Provider<AssignmentRouter> routerProvider,
            final Provider<AssignmentVariables> assignmentVariablesProvider) {
        return new AssignmentBuilder_Module_ShowInstructionMenuPluginFactory(routerProvider, assignmentVariablesProvider);
    }

    public static MenuPlugin showInstructionMenuPlugin(final AssignmentRouter router,
            final AssignmentVariables assignmentVariables) {
        // When the module method returns null, Preconditions.checkNotNull throws
        // NullPointerException, so no null plugin reaches the menu.
        return Preconditions.checkNotNull(AssignmentBuilder.Module.showInstructionMenuPlugin(router, assignmentVariables));
    }

    @Override
    public MenuPlugin get() {
        // The router is resolved before the variables, because arguments are evaluated left to
        // right.
        return showInstructionMenuPlugin(routerProvider.get(), assignmentVariablesProvider.get());
    }
}
