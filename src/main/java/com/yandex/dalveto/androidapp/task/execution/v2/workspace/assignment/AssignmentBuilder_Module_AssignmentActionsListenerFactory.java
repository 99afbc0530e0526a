/*
 * Turns an assignment interactor into its actions listener. get() fetches the interactor from the
 * stored provider, casts it, and passes it to the module's static method, which must not return
 * null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_AssignmentActionsListenerFactory implements Factory {
  private final Provider interactorProvider;

  public AssignmentBuilder_Module_AssignmentActionsListenerFactory(
      Provider interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AssignmentInteractor.AssignmentActionsListener get() {
    // The interactor is looked up again on every get(); this factory caches neither the interactor
    // nor the listener.
    return assignmentActionsListener((AssignmentInteractor) interactorProvider.get());
  }

  public static AssignmentBuilder_Module_AssignmentActionsListenerFactory create(
      Provider interactorProvider) {
    return new AssignmentBuilder_Module_AssignmentActionsListenerFactory(interactorProvider);
  }

  public static AssignmentInteractor.AssignmentActionsListener assignmentActionsListener(AssignmentInteractor interactor) {
    // Callers that already hold an interactor can use this static form and skip the provider.
    return (AssignmentInteractor.AssignmentActionsListener) Preconditions.checkNotNullFromProvides(AssignmentBuilder.Module.assignmentActionsListener(interactor));
  }
}
