/*
 * A Dagger Factory that builds a StatusViewPresenter. On each get it resolves a StatusViewModel
 * from its provider and hands it to the module's provideStatusViewPresenter, rejecting a null
 * result. The static create and provideStatusViewPresenter let callers either build the factory or
 * run the provision directly.
 */
package com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di;

import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewModel;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.StatusViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusViewModule_ProvideStatusViewPresenterFactory implements Factory<StatusViewPresenter> {
  private final StatusViewModule module;

  private final Provider<StatusViewModel> modelProvider;

  public StatusViewModule_ProvideStatusViewPresenterFactory(StatusViewModule module,
      Provider<StatusViewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StatusViewPresenter get() {
    // The model is resolved on every call, not once at construction.
    return provideStatusViewPresenter(module, modelProvider.get());
  }

  public static StatusViewModule_ProvideStatusViewPresenterFactory create(StatusViewModule module,
      Provider<StatusViewModel> modelProvider) {
    return new StatusViewModule_ProvideStatusViewPresenterFactory(module, modelProvider);
  }

  public static StatusViewPresenter provideStatusViewPresenter(StatusViewModule instance,
      StatusViewModel model) {
    // A null presenter from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStatusViewPresenter(model));
  }
}
