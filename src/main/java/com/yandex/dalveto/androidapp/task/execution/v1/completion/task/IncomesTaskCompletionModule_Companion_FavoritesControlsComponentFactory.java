/*
 * Builds a FavoritesControlsComponent from an IncomesTaskCompletionComponent and a pool id. The
 * constructor stores one provider for each input. get() reads both providers and hands the values
 * to the static favoritesControlsComponent method, which callers that already hold the values can
 * also call directly.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory implements Factory<FavoritesControlsComponent> {
  private final Provider<IncomesTaskCompletionComponent> componentProvider;

  private final Provider<Long> poolIdProvider;

  public IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // Both providers are read again on every call, and nothing is cached here. The Long is unboxed
    // to long, so a null pool id throws NullPointerException before the module runs.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory create(
      Provider<IncomesTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    return new IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      IncomesTaskCompletionComponent component,
      long poolId) {
    // Goes through IncomesTaskCompletionModule.Companion, and the result then passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(IncomesTaskCompletionModule.Companion.favoritesControlsComponent(component, poolId));
  }
}
