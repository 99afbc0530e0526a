/*
 * Supplies the NavigatorHolder by first getting a Cicerone from its provider and then asking
 * WorkerModule for that Cicerone's holder.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerModule_ProvideMainNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final WorkerModule module;

  /**
   * Read on every get(). The holder matches the one behind the main router only if this provider
   * returns the same Cicerone both times.
   */
  private final Provider<Cicerone> ciceroneProvider;

  public WorkerModule_ProvideMainNavigatorHolderFactory(WorkerModule module,
      Provider<Cicerone> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideMainNavigatorHolder(module, ciceroneProvider.get());
  }

  public static WorkerModule_ProvideMainNavigatorHolderFactory create(WorkerModule module,
      Provider<Cicerone> ciceroneProvider) {
    return new WorkerModule_ProvideMainNavigatorHolderFactory(module, ciceroneProvider);
  }

  /**
   * The null check covers the returned holder, not the Cicerone argument.
   */
  public static NavigatorHolder provideMainNavigatorHolder(WorkerModule instance, Cicerone cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainNavigatorHolder(cicerone));
  }
}
