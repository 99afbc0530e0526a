package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Supplies the copy-identifier menu plugin. It needs the presenter as well as the clipboard
 * service.
 */
public final class AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory implements e_2<MenuPlugin> {
  private final a_2<AssignmentPresenter> presenterProvider;

  private final a_2<AssignmentVariables> assignmentVariablesProvider;

  private final a_2<ClipboardService> clipboardServiceProvider;

  public AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory(
      a_2<AssignmentPresenter> presenterProvider,
      a_2<AssignmentVariables> assignmentVariablesProvider,
      a_2<ClipboardService> clipboardServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.assignmentVariablesProvider = assignmentVariablesProvider;
    this.clipboardServiceProvider = clipboardServiceProvider;
  }

  @Override
  public MenuPlugin get() {
    // Reads the presenter before the assignment variables and the clipboard service. Each get()
    // yields a separately built plugin.
    return copyIdentifierMenuPlugin(presenterProvider.get(), assignmentVariablesProvider.get(), clipboardServiceProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory create(
      a_2<AssignmentPresenter> presenterProvider,
      a_2<AssignmentVariables> assignmentVariablesProvider,
      a_2<ClipboardService> clipboardServiceProvider) {
    return new AssignmentBuilder_Module_Companion_CopyIdentifierMenuPluginFactory(presenterProvider, assignmentVariablesProvider, clipboardServiceProvider);
  }

  /**
   * The AssignmentVariables parameter is named assignment here and is passed unchanged as the
   * second argument.
   */
  public static MenuPlugin copyIdentifierMenuPlugin(AssignmentPresenter presenter,
      AssignmentVariables assignment, ClipboardService clipboardService) {
    return i_2.e(AssignmentBuilder.Module.Companion.copyIdentifierMenuPlugin(presenter, assignment, clipboardService));
  }
}
