/*
 * Builds a FavoritesControlsComponent from a SuggestionTaskCompletionComponent and a pool id by
 * calling SuggestionTaskCompletionModule.favoritesControlsComponent directly rather than through
 * its Companion. get() resolves both providers and hands the values to the static method here.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestionTaskCompletionModule_FavoritesControlsComponentFactory implements Factory<FavoritesControlsComponent> {
  private final Provider<SuggestionTaskCompletionComponent> componentProvider;

  private final Provider<Long> poolIdProvider;

  public SuggestionTaskCompletionModule_FavoritesControlsComponentFactory(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // The Long from poolIdProvider is unboxed to long, so a null pool id throws
    // NullPointerException at this call.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static SuggestionTaskCompletionModule_FavoritesControlsComponentFactory create(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    return new SuggestionTaskCompletionModule_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      SuggestionTaskCompletionComponent component,
      long poolId) {
    // checkNotNullFromProvides passes a non-null component through and throws NullPointerException
    // on null.
    return Preconditions.checkNotNullFromProvides(SuggestionTaskCompletionModule.favoritesControlsComponent(component, poolId));
  }
}
