package com.yandex.dalveto.androidapp.tasks.done.presentation.list;

import sf.e_2;

import zg.a_2;

/**
 * Each get() builds a new presenter from the model the provider supplies. Nothing is cached here.
 */
public final class DoneTasksListPresenterImpl_Factory implements e_2 {
  private final a_2 modelProvider;

  public DoneTasksListPresenterImpl_Factory(a_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DoneTasksListPresenterImpl get() {
    return newInstance((DoneTasksListModel) modelProvider.get());
  }

  public static DoneTasksListPresenterImpl_Factory create(
      a_2 modelProvider) {
    return new DoneTasksListPresenterImpl_Factory(modelProvider);
  }

  public static DoneTasksListPresenterImpl newInstance(DoneTasksListModel model) {
    return new DoneTasksListPresenterImpl(model);
  }
}
