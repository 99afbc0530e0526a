/*
 * Builds a FavoritesControlsComponent by calling the static
 * IncomesTaskCompletionModule.favoritesControlsComponent directly, not through its Companion.
 * get() reads the component and pool id providers on each call and passes both to the static
 * favoritesControlsComponent here.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IncomesTaskCompletionModule_FavoritesControlsComponentFactory implements Factory<FavoritesControlsComponent> {
  private final Provider<IncomesTaskCompletionComponent> componentProvider;

  private final Provider<Long> poolIdProvider;

  public IncomesTaskCompletionModule_FavoritesControlsComponentFactory(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // poolIdProvider yields a Long that is unboxed for the long parameter, so a null value fails
    // with NullPointerException at this call.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static IncomesTaskCompletionModule_FavoritesControlsComponentFactory create(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    return new IncomesTaskCompletionModule_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      IncomesTaskCompletionComponent component,
      long poolId) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(IncomesTaskCompletionModule.favoritesControlsComponent(component, poolId));
  }
}
