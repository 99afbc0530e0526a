/*
 * Produces a SubmitTaskRouter from a component provider and an interactor provider by delegating
 * to SubmitTaskBuilder.Module.router. A null result from the module is rejected.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.submit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitTaskBuilder_Module_RouterFactory implements Factory {
  private final Provider componentProvider;

  private final Provider interactorProvider;

  public SubmitTaskBuilder_Module_RouterFactory(Provider componentProvider,
      Provider interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  public static SubmitTaskBuilder_Module_RouterFactory create(
      Provider componentProvider, Provider interactorProvider) {
    return new SubmitTaskBuilder_Module_RouterFactory(componentProvider, interactorProvider);
  }

  public static SubmitTaskRouter router(SubmitTaskBuilder.Component component,
      SubmitTaskInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(SubmitTaskBuilder.Module.router(component, interactor));
  }

  @Override
  public SubmitTaskRouter get() {
    // The interactor provider is resolved on every call, so the router shares its interactor with
    // other users only if that provider is scoped.
    return router((SubmitTaskBuilder.Component) componentProvider.get(), (SubmitTaskInteractor) interactorProvider.get());
  }
}
