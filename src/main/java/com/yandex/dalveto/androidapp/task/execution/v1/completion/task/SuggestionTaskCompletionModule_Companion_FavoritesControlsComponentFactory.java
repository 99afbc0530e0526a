package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a FavoritesControlsComponent under the suggestion completion flow from a parent
 * SuggestionTaskCompletionComponent and a pool id.
 */
public final class SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory implements e_2<FavoritesControlsComponent> {
  private final a_2<SuggestionTaskCompletionComponent> componentProvider;

  private final a_2<Long> poolIdProvider;

  public SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // Both providers are queried on every call. A null Long from poolIdProvider fails with
    // NullPointerException on unboxing to long.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory create(
      a_2<SuggestionTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    return new SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      SuggestionTaskCompletionComponent component,
      long poolId) {
    // The build is delegated to SuggestionTaskCompletionModule.Companion.
    return i_2.e(SuggestionTaskCompletionModule.Companion.favoritesControlsComponent(component, poolId));
  }
}
