/*
 * Builds a FavoritesControlsComponent for the suggestion task completion flow from a
 * SuggestionTaskCompletionComponent and a pool id, forwarding both to
 * SuggestionTaskCompletionModule.Companion. The constructor keeps the two providers, and get()
 * reads them on each call before delegating to the static favoritesControlsComponent.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory implements Factory<FavoritesControlsComponent> {
  private final Provider<SuggestionTaskCompletionComponent> componentProvider;

  private final Provider<Long> poolIdProvider;

  public SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // The pool id arrives as a Long and is unboxed to long, so a null from poolIdProvider throws
    // NullPointerException here.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory create(
      Provider<SuggestionTaskCompletionComponent> componentProvider,
      Provider<Long> poolIdProvider) {
    return new SuggestionTaskCompletionModule_Companion_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      SuggestionTaskCompletionComponent component,
      long poolId) {
    // checkNotNullFromProvides returns the component unchanged, or throws NullPointerException
    // when it is null.
    return Preconditions.checkNotNullFromProvides(SuggestionTaskCompletionModule.Companion.favoritesControlsComponent(component, poolId));
  }
}
