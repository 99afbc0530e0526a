package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import sf.e_2;
import sf.i_2;

import zg.a_2;

/**
 * Derives the actions listener from an AssignmentInteractor. The interactor is fetched on each
 * get(), never at construction.
 */
public final class AssignmentBuilder_Module_AssignmentActionsListenerFactory implements e_2 {
  private final a_2 interactorProvider;

  public AssignmentBuilder_Module_AssignmentActionsListenerFactory(
      a_2 interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AssignmentInteractor.AssignmentActionsListener get() {
    return assignmentActionsListener((AssignmentInteractor) interactorProvider.get());
  }

  public static AssignmentBuilder_Module_AssignmentActionsListenerFactory create(
      a_2 interactorProvider) {
    return new AssignmentBuilder_Module_AssignmentActionsListenerFactory(interactorProvider);
  }

  /**
   * This delegates to AssignmentBuilder.Module. The Companion factory with the same inputs targets
   * Module.Companion instead.
   */
  public static AssignmentInteractor.AssignmentActionsListener assignmentActionsListener(AssignmentInteractor interactor) {
    return (AssignmentInteractor.AssignmentActionsListener) i_2.e(AssignmentBuilder.Module.assignmentActionsListener(interactor));
  }
}
