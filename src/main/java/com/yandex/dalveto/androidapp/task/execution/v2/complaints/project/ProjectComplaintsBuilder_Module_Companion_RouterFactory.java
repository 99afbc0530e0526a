/*
 * Adapts the Companion router method of ProjectComplaintsBuilder.Module to a Dagger Factory that
 * takes a component provider and an interactor provider. Each get() resolves both and hands them
 * to the static router method, whose result is checked for null. Nothing is cached here.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectComplaintsBuilder_Module_Companion_RouterFactory implements Factory<ProjectComplaintsRouter> {
  private final Provider<ProjectComplaintsBuilder.Component> componentProvider;

  private final Provider<ProjectComplaintsInteractor> interactorProvider;

  public ProjectComplaintsBuilder_Module_Companion_RouterFactory(
      Provider<ProjectComplaintsBuilder.Component> componentProvider,
      Provider<ProjectComplaintsInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProjectComplaintsRouter get() {
    // The component is resolved before the interactor. If the interactor provider is memoized,
    // every router from this factory shares one interactor.
    return router(componentProvider.get(), interactorProvider.get());
  }

  public static ProjectComplaintsBuilder_Module_Companion_RouterFactory create(
      Provider<ProjectComplaintsBuilder.Component> componentProvider,
      Provider<ProjectComplaintsInteractor> interactorProvider) {
    return new ProjectComplaintsBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider);
  }

  public static ProjectComplaintsRouter router(ProjectComplaintsBuilder.Component component,
      ProjectComplaintsInteractor interactor) {
    // A null router from the Companion method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProjectComplaintsBuilder.Module.Companion.router(component, interactor));
  }
}
