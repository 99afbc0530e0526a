package com.yandex.dalveto.androidapp.tasks.reserved;

import com.yandex.dalveto.androidapp.MainSmartRouter;

import rf.b_2;

import zg.a_2;

/**
 * Sets ReservedTasksFragment.router directly, so that field must stay non-private and in this
 * package.
 */
public final class ReservedTasksFragment_MembersInjector implements b_2<ReservedTasksFragment> {
  private final a_2<MainSmartRouter> routerProvider;

  public ReservedTasksFragment_MembersInjector(a_2<MainSmartRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static b_2<ReservedTasksFragment> create(
      a_2<MainSmartRouter> routerProvider) {
    return new ReservedTasksFragment_MembersInjector(routerProvider);
  }

  public static void injectRouter(ReservedTasksFragment instance, MainSmartRouter router) {
    instance.router = router;
  }

  /**
   * Reads a new value from the provider on every injection; the value is not cached here.
   */
  @Override
  public void injectMembers(ReservedTasksFragment instance) {
    injectRouter(instance, routerProvider.get());
  }
}
