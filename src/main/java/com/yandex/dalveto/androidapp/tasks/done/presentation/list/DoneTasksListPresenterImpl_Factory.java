/*
 * Builds DoneTasksListPresenterImpl instances for Dagger: get() takes a DoneTasksListModel from
 * the stored provider and passes it through newInstance to the presenter's constructor.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the model the provider supplies. Nothing is cached here.
 */
public final class DoneTasksListPresenterImpl_Factory implements Factory {
  private final Provider modelProvider;

  public DoneTasksListPresenterImpl_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DoneTasksListPresenterImpl get() {
    // The provider is untyped, so its result is cast here, and anything other than a
    // DoneTasksListModel fails with ClassCastException.
    return newInstance((DoneTasksListModel) modelProvider.get());
  }

  public static DoneTasksListPresenterImpl_Factory create(
      Provider modelProvider) {
    return new DoneTasksListPresenterImpl_Factory(modelProvider);
  }

  /**
   * Callers that already hold a model can use this without a provider.
   */
  public static DoneTasksListPresenterImpl newInstance(DoneTasksListModel model) {
    return new DoneTasksListPresenterImpl(model);
  }
}
