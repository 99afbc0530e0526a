/*
 * Produces a FinishTaskRouter from the owning FinishTaskBuilder.Component and its interactor by
 * delegating to FinishTaskBuilder.Module; the component in this package memoizes it and returns it
 * from getFinishTaskRouter().
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishTaskBuilder_Module_RouterFactory implements Factory<FinishTaskRouter> {
  private final Provider<FinishTaskBuilder.Component> componentProvider;

  private final Provider<FinishTaskInteractor> interactorProvider;

  public FinishTaskBuilder_Module_RouterFactory(
      Provider<FinishTaskBuilder.Component> componentProvider,
      Provider<FinishTaskInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FinishTaskRouter get() {
    // When the router is first requested, resolving the interactor here is what builds the
    // interactor and, through it, the presenter.
    return router(componentProvider.get(), interactorProvider.get());
  }

  public static FinishTaskBuilder_Module_RouterFactory create(
      Provider<FinishTaskBuilder.Component> componentProvider,
      Provider<FinishTaskInteractor> interactorProvider) {
    return new FinishTaskBuilder_Module_RouterFactory(componentProvider, interactorProvider);
  }

  public static FinishTaskRouter router(FinishTaskBuilder.Component component,
      FinishTaskInteractor interactor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FinishTaskBuilder.Module.router(component, interactor));
  }
}
