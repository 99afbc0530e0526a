/*
 * Produces the copy identifier MenuPlugin from an AssignmentPresenter, the AssignmentVariables and
 * a ClipboardService. Each get() pulls one value from each provider and forwards them, presenter
 * first, to AssignmentBuilder.Module.Companion.copyIdentifierMenuPlugin. The factory holds only
 * providers, and create builds it the same way the constructor does.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory implements Factory<MenuPlugin> {
  private final Provider<AssignmentPresenter> presenterProvider;

  private final Provider<AssignmentVariables> assignmentVariablesProvider;

  private final Provider<ClipboardService> clipboardServiceProvider;

  public AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory(
      Provider<AssignmentPresenter> presenterProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<ClipboardService> clipboardServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.clipboardServiceProvider = clipboardServiceProvider;
  }

  @Override
  public MenuPlugin get() {
    // The arguments are resolved left to right, so the presenter provider is asked before the
    // variables provider and the clipboard provider.
    return copyIdentifierMenuPlugin(presenterProvider.get(), assignmentVariablesProvider.get(), clipboardServiceProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory create(
      Provider<AssignmentPresenter> presenterProvider,
      Provider<AssignmentVariables> assignmentVariablesProvider,
      Provider<ClipboardService> clipboardServiceProvider) {
    return new AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory(presenterProvider, assignmentVariablesProvider, clipboardServiceProvider);
  }

  /**
   * The second parameter is named assignment here, but it is the same AssignmentVariables that the
   * factory's assignmentVariablesProvider supplies.
   */
  public static MenuPlugin copyIdentifierMenuPlugin(AssignmentPresenter presenter,
      AssignmentVariables assignment, ClipboardService clipboardService) {
    // Throws a NullPointerException if the module method returns null, and otherwise returns its
    // plugin unchanged.
    return Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.copyIdentifierMenuPlugin(presenter, assignment, clipboardService));
  }
}
