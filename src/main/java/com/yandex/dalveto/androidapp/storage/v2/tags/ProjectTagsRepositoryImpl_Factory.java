/*
 * Dagger factory for ProjectTagsRepositoryImpl. Each get() asks both providers for an instance,
 * transaction manager first and DAO second, and passes them to newInstance, which calls the
 * constructor, so every get() builds a new repository. The static create and newInstance let
 * generated component code build the factory or the object directly.
 */
package com.yandex.dalveto.androidapp.storage.v2.tags;

import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectTagsRepositoryImpl_Factory implements Factory<ProjectTagsRepositoryImpl> {
  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<ProjectTagsDao> daoProvider;

  public ProjectTagsRepositoryImpl_Factory(Provider<TransactionManager> transactionManagerProvider,
      Provider<ProjectTagsDao> daoProvider) {
    this.transactionManagerProvider = transactionManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public ProjectTagsRepositoryImpl get() {
    return newInstance(transactionManagerProvider.get(), daoProvider.get());
  }

  public static ProjectTagsRepositoryImpl_Factory create(
      Provider<TransactionManager> transactionManagerProvider,
      Provider<ProjectTagsDao> daoProvider) {
    return new ProjectTagsRepositoryImpl_Factory(transactionManagerProvider, daoProvider);
  }

  public static ProjectTagsRepositoryImpl newInstance(TransactionManager transactionManager,
      ProjectTagsDao projectTagsDao) {
    return new ProjectTagsRepositoryImpl(transactionManager, projectTagsDao);
  }
}
