/*
 * Supplies a SupportRouter by passing a SupportCiceroneWrapper from its Provider to
 * WorkerRoutingModule.provideSupportRouter and null-checking the result. get() and the static
 * method share this path.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.support.presentation.SupportCiceroneWrapper;
import com.yandex.dalveto.androidapp.support.presentation.SupportRouter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRoutingModule_ProvideSupportRouterFactory implements Factory<SupportRouter> {
  /**
   * Resolved lazily, so constructing this factory does not create a wrapper.
   */
  private final Provider<SupportCiceroneWrapper> ciceroneWrapperProvider;

  public WorkerRoutingModule_ProvideSupportRouterFactory(
      Provider<SupportCiceroneWrapper> ciceroneWrapperProvider) {
    this.ciceroneWrapperProvider = ciceroneWrapperProvider;
  }

  @Override
  public SupportRouter get() {
    return provideSupportRouter(ciceroneWrapperProvider.get());
  }

  public static WorkerRoutingModule_ProvideSupportRouterFactory create(
      Provider<SupportCiceroneWrapper> ciceroneWrapperProvider) {
    return new WorkerRoutingModule_ProvideSupportRouterFactory(ciceroneWrapperProvider);
  }

  public static SupportRouter provideSupportRouter(SupportCiceroneWrapper ciceroneWrapper) {
    // Throws a NullPointerException if the module returns null, so no null router reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(WorkerRoutingModule.provideSupportRouter(ciceroneWrapper));
  }
}
