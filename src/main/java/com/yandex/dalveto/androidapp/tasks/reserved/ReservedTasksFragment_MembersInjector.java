/*
 * Dagger members injector for the reserved tasks fragment. injectMembers takes a router from the
 * provider and writes it into the fragment's package-private router field.
 */
package com.yandex.dalveto.androidapp.tasks.reserved;

import com.yandex.dalveto.androidapp.MainSmartRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservedTasksFragment_MembersInjector implements MembersInjector<ReservedTasksFragment> {
  private final Provider<MainSmartRouter> routerProvider;

  public ReservedTasksFragment_MembersInjector(Provider<MainSmartRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ReservedTasksFragment> create(
      Provider<MainSmartRouter> routerProvider) {
    return new ReservedTasksFragment_MembersInjector(routerProvider);
  }

  public static void injectRouter(ReservedTasksFragment instance, MainSmartRouter router) {
    instance.router = router;
  }

  @Override
  public void injectMembers(ReservedTasksFragment instance) {
    // The provider is asked on every call, so whether fragments share one router depends on the
    // provider's scope.
    injectRouter(instance, routerProvider.get());
  }
}
