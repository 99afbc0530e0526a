/*
 * Produces a SkipTaskRouter from the owning component and an interactor via
 * SkipTaskBuilder.Module.Companion.router. The constructor and create only keep the providers, and
 * every get() resolves both and calls the module method anew.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.actions.skip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SkipTaskBuilder_Module_Companion_RouterFactory implements Factory<SkipTaskRouter> {
  private final Provider<SkipTaskBuilder.Component> componentProvider;

  private final Provider<SkipTaskInteractor> interactorProvider;

  public SkipTaskBuilder_Module_Companion_RouterFactory(
      Provider<SkipTaskBuilder.Component> componentProvider,
      Provider<SkipTaskInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SkipTaskRouter get() {
    // The component is resolved before the interactor. If interactorProvider builds lazily, that
    // construction, and any presenter it needs, happens inside this call.
    return router(componentProvider.get(), interactorProvider.get());
  }

  public static SkipTaskBuilder_Module_Companion_RouterFactory create(
      Provider<SkipTaskBuilder.Component> componentProvider,
      Provider<SkipTaskInteractor> interactorProvider) {
    return new SkipTaskBuilder_Module_Companion_RouterFactory(componentProvider, interactorProvider);
  }

  public static SkipTaskRouter router(SkipTaskBuilder.Component component,
      SkipTaskInteractor interactor) {
    // A null router from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SkipTaskBuilder.Module.Companion.router(component, interactor));
  }
}
