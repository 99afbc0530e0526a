package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Supplies the contact-requester menu plugin from the router, the localization service and the
 * assignment variables.
 */
public final class AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory implements e_2<MenuPlugin> {
  private final a_2<AssignmentRouter> routerProvider;

  private final a_2<LocalizationService> localizationServiceProvider;

  private final a_2<AssignmentVariables> assignmentVariablesProvider;

  public AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory(
      a_2<AssignmentRouter> routerProvider,
      a_2<LocalizationService> localizationServiceProvider,
      a_2<AssignmentVariables> assignmentVariablesProvider) {
    this.routerProvider = routerProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
  }

  @Override
  public MenuPlugin get() {
    // The router provider is read first. If it or any later provider throws, no plugin is built.
    return contactRequesterMenuPlugin(routerProvider.get(), localizationServiceProvider.get(), assignmentVariablesProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory create(
      a_2<AssignmentRouter> routerProvider,
      a_2<LocalizationService> localizationServiceProvider,
      a_2<AssignmentVariables> assignmentVariablesProvider) {
    return new AssignmentBuilder_Module_Companion_ContactRequesterMenuPluginFactory(routerProvider, localizationServiceProvider, assignmentVariablesProvider);
  }

  /**
   * Builds the same thing as get(), but from values that are already resolved, for use when no
   * providers are wired.
   */
  public static MenuPlugin contactRequesterMenuPlugin(AssignmentRouter router,
      LocalizationService localizationService, AssignmentVariables assignmentVariables) {
    return i_2.e(AssignmentBuilder.Module.Companion.contactRequesterMenuPlugin(router, localizationService, assignmentVariables));
  }
}
