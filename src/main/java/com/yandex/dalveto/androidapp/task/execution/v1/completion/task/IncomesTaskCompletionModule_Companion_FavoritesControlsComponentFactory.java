package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Builds a FavoritesControlsComponent for one pool from the parent IncomesTaskCompletionComponent
 * and a pool id. Both come from the providers passed in.
 */
public final class IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory implements e_2<FavoritesControlsComponent> {
  private final a_2<IncomesTaskCompletionComponent> componentProvider;

  private final a_2<Long> poolIdProvider;

  public IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // Each call reads both providers again, because nothing is cached here. If poolIdProvider
    // yields a null Long, unboxing it to long throws NullPointerException.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory create(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    return new IncomesTaskCompletionModule_Companion_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      IncomesTaskCompletionComponent component,
      long poolId) {
    // Goes through IncomesTaskCompletionModule.Companion, and the result then passes through
    // i_2.e.
    return i_2.e(IncomesTaskCompletionModule.Companion.favoritesControlsComponent(component, poolId));
  }
}
