/*
 * Produces a SkipTaskRouter from the owning component and its interactor via
 * SkipTaskBuilder.Module.router. The component memoizes this factory, so getSkipTaskRouter returns
 * one router per component.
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
public final class SkipTaskBuilder_Module_RouterFactory implements Factory<SkipTaskRouter> {
  private final Provider<SkipTaskBuilder.Component> componentProvider;

  private final Provider<SkipTaskInteractor> interactorProvider;

  public SkipTaskBuilder_Module_RouterFactory(
      Provider<SkipTaskBuilder.Component> componentProvider,
      Provider<SkipTaskInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SkipTaskRouter get() {
    // The component is resolved first. The interactor lookup then builds the interactor and
    // presenter on first use, so this is where the whole chain starts.
    return router(componentProvider.get(), interactorProvider.get());
  }

  public static SkipTaskBuilder_Module_RouterFactory create(
      Provider<SkipTaskBuilder.Component> componentProvider,
      Provider<SkipTaskInteractor> interactorProvider) {
    return new SkipTaskBuilder_Module_RouterFactory(componentProvider, interactorProvider);
  }

  public static SkipTaskRouter router(SkipTaskBuilder.Component component,
      SkipTaskInteractor interactor) {
    // A null router from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SkipTaskBuilder.Module.router(component, interactor));
  }
}
