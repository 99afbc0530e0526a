/*
 * Supplies the assignment actions listener through the module's companion object. get() resolves
 * and casts the interactor, passes it to the companion's method, and rejects a null result.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory implements Factory {
  /**
   * This provider is resolved anew on each get(); the factory caches neither the interactor nor
   * the listener.
   */
  private final Provider interactorProvider;

  public AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory(
      Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AssignmentInteractor.AssignmentActionsListener get() {
    return assignmentActionsListener((AssignmentInteractor) interactorProvider.get());
  }

  public static AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory create(
      Provider interactorProvider) {
    return new AssignmentBuilder_Module_Companion_AssignmentActionsListenerFactory(interactorProvider);
  }

  public static AssignmentInteractor.AssignmentActionsListener assignmentActionsListener(AssignmentInteractor interactor) {
    // A null return from the companion raises NullPointerException here instead of being injected.
    return (AssignmentInteractor.AssignmentActionsListener) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.Companion.assignmentActionsListener(interactor));
  }
}
