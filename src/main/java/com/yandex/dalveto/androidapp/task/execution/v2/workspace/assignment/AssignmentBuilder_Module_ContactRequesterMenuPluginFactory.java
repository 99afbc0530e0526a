/*
 * Produces the contact-requester MenuPlugin by reading an AssignmentRouter, a LocalizationService
 * and AssignmentVariables from their providers and passing them to
 * AssignmentBuilder.Module.contactRequesterMenuPlugin. The static method performs the delegation
 * and the non-null check, and get only adds the provider lookups and casts.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_ContactRequesterMenuPluginFactory implements Factory {
    private final Provider assignmentVariablesProvider;
    private final Provider localizationServiceProvider;
    private final Provider routerProvider;

    /**
     * Parameter order here (router, localization, variables) follows the module method's argument
     * order rather than the field declaration order; create keeps the same order, and a mix-up
     * between these raw providers surfaces only as a ClassCastException in get.
     */
    public AssignmentBuilder_Module_ContactRequesterMenuPluginFactory(Provider routerProvider, Provider localizationServiceProvider, Provider assignmentVariablesProvider) {
        this.routerProvider = routerProvider;
        this.localizationServiceProvider = localizationServiceProvider;
        this.assignmentVariablesProvider = assignmentVariablesProvider;
    }

    public static MenuPlugin contactRequesterMenuPlugin(AssignmentRouter assignmentRouter, LocalizationService localizationService, AssignmentVariables assignmentVariables) {
        return (MenuPlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.contactRequesterMenuPlugin(assignmentRouter, localizationService, assignmentVariables));
    }

    public static AssignmentBuilder_Module_ContactRequesterMenuPluginFactory create(Provider routerProvider, Provider localizationServiceProvider, Provider assignmentVariablesProvider) {
        return new AssignmentBuilder_Module_ContactRequesterMenuPluginFactory(routerProvider, localizationServiceProvider, assignmentVariablesProvider);
    }

    @Override
    public MenuPlugin get() {
        return contactRequesterMenuPlugin((AssignmentRouter) this.routerProvider.get(), (LocalizationService) this.localizationServiceProvider.get(), (AssignmentVariables) this.assignmentVariablesProvider.get());
    }
}
