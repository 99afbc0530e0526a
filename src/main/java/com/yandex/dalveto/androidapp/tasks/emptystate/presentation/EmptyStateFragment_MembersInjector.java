/*
 * Fills the two injectable fields of an EmptyStateFragment, its ViewModelProvider.Factory and its
 * MainSmartRouter, by writing to them directly. injectMembers fetches both values from providers
 * and delegates to the static inject methods, which can also be called alone to set just one
 * field.
 */
package com.yandex.dalveto.androidapp.tasks.emptystate.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.MainSmartRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyStateFragment_MembersInjector implements MembersInjector<EmptyStateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainSmartRouter> mainSmartRouterProvider;

  public EmptyStateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainSmartRouter> mainSmartRouterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mainSmartRouterProvider = mainSmartRouterProvider;
  }

  @Override
  public void injectMembers(EmptyStateFragment instance) {
    // The ViewModel factory is assigned before the router, and each provider is queried once per
    // injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMainSmartRouter(instance, mainSmartRouterProvider.get());
  }

  public static MembersInjector<EmptyStateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainSmartRouter> mainSmartRouterProvider) {
    return new EmptyStateFragment_MembersInjector(viewModelFactoryProvider, mainSmartRouterProvider);
  }

  public static void injectViewModelFactory(EmptyStateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field assignment, so the fragment's field must be accessible from this
    // package rather than private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMainSmartRouter(EmptyStateFragment instance,
      MainSmartRouter mainSmartRouter) {
    instance.mainSmartRouter = mainSmartRouter;
  }
}
