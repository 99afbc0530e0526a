package com.yandex.dalveto.androidapp.task.execution.v1.completion.task;

import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.favorites.FavoritesControlsComponent;

import sf.e_2;
import sf.i_2;
import zg.a_2;

/**
 * Same inputs as the Companion variant: a parent IncomesTaskCompletionComponent and a pool id. The
 * only difference is where the build is delegated.
 */
public final class IncomesTaskCompletionModule_FavoritesControlsComponentFactory implements e_2<FavoritesControlsComponent> {
  private final a_2<IncomesTaskCompletionComponent> componentProvider;

  private final a_2<Long> poolIdProvider;

  public IncomesTaskCompletionModule_FavoritesControlsComponentFactory(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    this.componentProvider = componentProvider;
    this.poolIdProvider = poolIdProvider;
  }

  @Override
  public FavoritesControlsComponent get() {
    // The pool id arrives boxed. A null from poolIdProvider throws NullPointerException when it is
    // unboxed into the long parameter.
    return favoritesControlsComponent(componentProvider.get(), poolIdProvider.get());
  }

  public static IncomesTaskCompletionModule_FavoritesControlsComponentFactory create(
      a_2<IncomesTaskCompletionComponent> componentProvider,
      a_2<Long> poolIdProvider) {
    return new IncomesTaskCompletionModule_FavoritesControlsComponentFactory(componentProvider, poolIdProvider);
  }

  public static FavoritesControlsComponent favoritesControlsComponent(
      IncomesTaskCompletionComponent component,
      long poolId) {
    // Calls IncomesTaskCompletionModule.favoritesControlsComponent directly, not through its
    // Companion.
    return i_2.e(IncomesTaskCompletionModule.favoritesControlsComponent(component, poolId));
  }
}
