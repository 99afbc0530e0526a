/*
 * Wraps ProjectComplaintsBuilder.Module.router as a Dagger Factory that takes the component and
 * the interactor. The component memoizes it, so getProjectComplaintsRouter() returns one router.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectComplaintsBuilder_Module_RouterFactory implements Factory<ProjectComplaintsRouter> {
  private final Provider<ProjectComplaintsBuilder.Component> componentProvider;

  private final Provider<ProjectComplaintsInteractor> interactorProvider;

  public ProjectComplaintsBuilder_Module_RouterFactory(
      Provider<ProjectComplaintsBuilder.Component> componentProvider,
      Provider<ProjectComplaintsInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProjectComplaintsRouter get() {
    // In the component, resolving the interactor provider here is what first creates the
    // interactor and its presenter when the router is requested for the first time.
    return router(componentProvider.get(), interactorProvider.get());
  }

  public static ProjectComplaintsBuilder_Module_RouterFactory create(
      Provider<ProjectComplaintsBuilder.Component> componentProvider,
      Provider<ProjectComplaintsInteractor> interactorProvider) {
    return new ProjectComplaintsBuilder_Module_RouterFactory(componentProvider, interactorProvider);
  }

  public static ProjectComplaintsRouter router(ProjectComplaintsBuilder.Component component,
      ProjectComplaintsInteractor interactor) {
    // A null router from the module method raises NullPointerException here instead of being
    // cached by the component.
    return Preconditions.checkNotNullFromProvides(ProjectComplaintsBuilder.Module.router(component, interactor));
  }
}
