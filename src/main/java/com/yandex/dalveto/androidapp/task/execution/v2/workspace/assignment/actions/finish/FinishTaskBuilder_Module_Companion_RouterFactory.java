/*
 * Produces a FinishTaskRouter from the FinishTaskBuilder.Component and a FinishTaskInteractor:
 * get() resolves the component first, then the interactor, and passes both to the static router
 * method backed by FinishTaskBuilder.Module.Companion.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.finish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinishTaskBuilder_Module_Companion_RouterFactory implements Factory<FinishTaskRouter> {
  private final Provider<FinishTaskBuilder.Component> componentProvider;

  private final Provider<FinishTaskInteractor> interactorProvider;

  public FinishTaskBuilder_Module_Companion_RouterFactory(
      Provider<FinishTaskBuilder.Component> componentProvider,
      Provider<FinishTaskInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FinishTaskRouter get() {
    // Both providers are consulted on every call, so routers share one interactor only if the
    // interactor provider is memoized.
    return router(componentProvider.get(), interactorProvider.get());
  }

  public static FinishTaskBuilder_Module_Companion_RouterFactory create(
      Provider<FinishTaskBuilder.Component> componentProvider,
      Provider<FinishTaskInteractor> interactorProvider) {
    return new FinishTaskBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider);
  }

  public static FinishTaskRouter router(FinishTaskBuilder.Component component,
      FinishTaskInteractor interactor) {
    // A null router from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FinishTaskBuilder.Module.Companion.router(component, interactor));
  }
}
