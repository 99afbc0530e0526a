/*
 * Supplies a ControlsRouter by resolving a component, a view and an interactor, then delegating to
 * ControlsBuilder.Module.Companion.router. A null router is rejected with a NullPointerException.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControlsBuilder_Module_Companion_RouterFactory implements Factory {
  private final Provider componentProvider;

  private final Provider viewProvider;

  private final Provider interactorProvider;

  public ControlsBuilder_Module_Companion_RouterFactory(Provider componentProvider,
      Provider viewProvider, Provider interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  public static ControlsBuilder_Module_Companion_RouterFactory create(
      Provider componentProvider, Provider viewProvider,
      Provider interactorProvider) {
    return new ControlsBuilder_Module_Companion_RouterFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static ControlsRouter router(ControlsBuilder.Component component, ControlsView view,
      ControlsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ControlsBuilder.Module.Companion.router(component, view, interactor));
  }

  @Override
  public ControlsRouter get() {
    // All three providers are resolved on each call. Reuse of the router, view or interactor
    // depends entirely on how those providers are scoped.
    return router((ControlsBuilder.Component) componentProvider.get(), (ControlsView) viewProvider.get(), (ControlsInteractor) interactorProvider.get());
  }
}
