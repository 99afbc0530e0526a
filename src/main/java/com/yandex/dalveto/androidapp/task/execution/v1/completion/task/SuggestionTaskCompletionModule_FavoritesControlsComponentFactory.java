package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Same inputs as the Companion variant: a parent SuggestionTaskCompletionComponent and a pool id.
 * Only the delegation target differs.
 */
public final class SuggestionTaskCompletionModule_FavoritesControlsComponentFactory implements e_2<FavoritesControlsComponent> {
  private final a_2<SuggestionTaskCompletionComponent> componentProvider;

  private final a_2<Long> poolIdProvider;

  public SuggestionTaskCompletionModule_FavoritesControlsComponentFactory(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // A null from poolIdProvider throws NullPointerException when it is unboxed to the long
    // parameter.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static SuggestionTaskCompletionModule_FavoritesControlsComponentFactory create(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    return new SuggestionTaskCompletionModule_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      SuggestionTaskCompletionComponent component,
      long poolId) {
    // Calls SuggestionTaskCompletionModule.favoritesControlsComponent directly, not through its
    // Companion.
    return i_2.e(SuggestionTaskCompletionModule.favoritesControlsComponent(component, poolId));
  }
}
