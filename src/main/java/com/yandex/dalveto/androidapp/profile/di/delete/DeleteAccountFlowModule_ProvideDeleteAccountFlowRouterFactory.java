/*
 * Derives a DeleteAccountFlowRouter from a Cicerone through
 * DeleteAccountFlowModule.provideDeleteAccountFlowRouter. get pulls the Cicerone from
 * ciceroneProvider on every call, so when that provider is the component's DoubleCheck-wrapped
 * one, each router built here comes from the same Cicerone.
 */
package com.yandex.dalveto.androidapp.profile.di.delete;

import com.github.terrakok.cicerone.Cicerone;
import com.yandex.dalveto.androidapp.profile.presentation.delete.DeleteAccountFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountFlowModule_ProvideDeleteAccountFlowRouterFactory implements Factory<DeleteAccountFlowRouter> {
  private final DeleteAccountFlowModule module;

  private final Provider<Cicerone> ciceroneProvider;

  public DeleteAccountFlowModule_ProvideDeleteAccountFlowRouterFactory(
      DeleteAccountFlowModule module, Provider<Cicerone> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public DeleteAccountFlowRouter get() {
    return provideDeleteAccountFlowRouter(module, ciceroneProvider.get());
  }

  public static DeleteAccountFlowModule_ProvideDeleteAccountFlowRouterFactory create(
      DeleteAccountFlowModule module, Provider<Cicerone> ciceroneProvider) {
    return new DeleteAccountFlowModule_ProvideDeleteAccountFlowRouterFactory(module, ciceroneProvider);
  }

  /**
   * Called directly by the component with an already resolved Cicerone, bypassing the Provider;
   * throws NullPointerException if the module returns null.
   */
  public static DeleteAccountFlowRouter provideDeleteAccountFlowRouter(
      DeleteAccountFlowModule instance, Cicerone cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountFlowRouter(cicerone));
  }
}
