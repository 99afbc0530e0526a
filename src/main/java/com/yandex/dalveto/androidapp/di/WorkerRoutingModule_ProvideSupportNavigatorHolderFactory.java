/*
 * Exposes a SupportNavigatorHolder to the dependency graph by asking
 * WorkerRoutingModule.provideSupportNavigatorHolder for one, given a SupportCiceroneWrapper. The
 * wrapper sits behind a Provider and is resolved only in get(), with the result null-checked by
 * the static helper.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.support.presentation.SupportCiceroneWrapper;
import com.yandex.dalveto.androidapp.support.presentation.SupportNavigatorHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerRoutingModule_ProvideSupportNavigatorHolderFactory implements Factory<SupportNavigatorHolder> {
  private final Provider<SupportCiceroneWrapper> ciceroneWrapperProvider;

  public WorkerRoutingModule_ProvideSupportNavigatorHolderFactory(
      Provider<SupportCiceroneWrapper> ciceroneWrapperProvider) {
    this.ciceroneWrapperProvider = ciceroneWrapperProvider;
  }

  @Override
  public SupportNavigatorHolder get() {
    // The SupportRouter factory also takes a SupportCiceroneWrapper. Whether the holder and the
    // router share one wrapper depends on how that provider is scoped.
    return provideSupportNavigatorHolder(ciceroneWrapperProvider.get());
  }

  public static WorkerRoutingModule_ProvideSupportNavigatorHolderFactory create(
      Provider<SupportCiceroneWrapper> ciceroneWrapperProvider) {
    return new WorkerRoutingModule_ProvideSupportNavigatorHolderFactory(ciceroneWrapperProvider);
  }

  public static SupportNavigatorHolder provideSupportNavigatorHolder(
      SupportCiceroneWrapper ciceroneWrapper) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(WorkerRoutingModule.provideSupportNavigatorHolder(ciceroneWrapper));
  }
}
