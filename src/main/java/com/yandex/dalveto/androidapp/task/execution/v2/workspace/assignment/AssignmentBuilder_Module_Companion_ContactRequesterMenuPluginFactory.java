/*
 * Produces the contact requester MenuPlugin, not a ServicePlugin, from an AssignmentRouter, a
 * LocalizationService and the assignment's AssignmentVariables. get() takes one value from each
 * provider and passes them to AssignmentBuilder.Module.Companion.contactRequesterMenuPlugin. The
 * static method holds the same call for callers that already have the three values.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory implements Factory<MenuPlugin> {
  /**
   * The router provider comes first because the module method takes the router as its first
   * argument. The order of the providers matches that signature.
   */
  private final Provider<AssignmentRouter> routerProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  public AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory(
      Provider<AssignmentRouter> routerProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider) {
    this.routerProvider = routerProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
  }

  @Override
  public MenuPlugin get() {
    // The providers are asked left to right, router first, and nothing is reused between calls.
    return contactRequesterMenuPlugin(routerProvider.get(), localizationServiceProvider.get(), assignmentVariablesProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory create(
      Provider<AssignmentRouter> routerProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider) {
    return new AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory(routerProvider, localizationServiceProvider, assignmentVariablesProvider);
  }

  public static MenuPlugin contactRequesterMenuPlugin(AssignmentRouter router,
      LocalizationService localizationService, AssignmentVariables assignmentVariables) {
    // A null plugin from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.contactRequesterMenuPlugin(router, localizationService, assignmentVariables));
  }
}
