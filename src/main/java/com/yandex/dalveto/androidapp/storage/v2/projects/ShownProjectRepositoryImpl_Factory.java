/*
 * Dagger factory for ShownProjectRepositoryImpl: get() pulls a ShownProjectDao from the provider
 * and hands it to newInstance, which calls the constructor, so each get() builds a new repository.
 * create only wraps a provider in a new factory, and newInstance can be called directly with a
 * ready DAO.
 */
package com.yandex.dalveto.androidapp.storage.v2.projects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShownProjectRepositoryImpl_Factory implements Factory<ShownProjectRepositoryImpl> {
  private final Provider<ShownProjectDao> shownProjectDaoProvider;

  public ShownProjectRepositoryImpl_Factory(Provider<ShownProjectDao> shownProjectDaoProvider) {
    this.shownProjectDaoProvider = shownProjectDaoProvider;
  }

  @Override
  public ShownProjectRepositoryImpl get() {
    return newInstance(shownProjectDaoProvider.get());
  }

  public static ShownProjectRepositoryImpl_Factory create(
      Provider<ShownProjectDao> shownProjectDaoProvider) {
    return new ShownProjectRepositoryImpl_Factory(shownProjectDaoProvider);
  }

  public static ShownProjectRepositoryImpl newInstance(ShownProjectDao shownProjectDao) {
    return new ShownProjectRepositoryImpl(shownProjectDao);
  }
}
