package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * This has the same inputs and output as
 * AssignmentBuilder_Module_AssignmentActionsListenerFactory, but it delegates to Module.Companion.
 */
public final class AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory implements e_2 {
  private final a_2 interactorProvider;

  public AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory(
      a_2 interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AssignmentInteractor.AssignmentActionsListener get() {
    return assignmentActionsListener((AssignmentInteractor) interactorProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory create(
      a_2 interactorProvider) {
    return new AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory(interactorProvider);
  }

  /**
   * This static form is for callers that already hold an interactor; nothing is cached.
   */
  public static AssignmentInteractor.AssignmentActionsListener assignmentActionsListener(AssignmentInteractor interactor) {
    return (AssignmentInteractor.AssignmentActionsListener) i_2.e(AssignmentBuilder.Module.Companion.assignmentActionsListener(interactor));
  }
}
