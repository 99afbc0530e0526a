/*
 * Creates PoolsInAreaInteractorImpl objects for Dagger from six dependencies: task suite execution
 * API requests, a pools-in-area repository, permissions, a date-time source, a languages
 * interactor and a derived data resolver. The providers are kept in fields at construction. Each
 * get call resolves all six, casts them and hands them to newInstance, which runs the
 * implementation's constructor. No instance is stored, so each get yields a new interactor, and
 * any sharing of its dependencies is left to the providers.
 */
package com.yandex.dalveto.androidapp.tasks.available.domain.interactors;

import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoolsInAreaInteractorImpl_Factory implements Factory {
  private final Provider taskSuiteExecutionsApiRequestsProvider;

  private final Provider repositoryProvider;

  private final Provider permissionsProvider;

  /**
   * Named after the type it supplies, unlike the other provider fields. In get it is still a
   * Provider, and its result is cast to DateTimeProvider.
   */
  private final Provider dateTimeProvider;

  private final Provider languagesInteractorProvider;

  private final Provider commonTaskDerivedDataResolverProvider;

  public PoolsInAreaInteractorImpl_Factory(Provider taskSuiteExecutionsApiRequestsProvider,
      Provider repositoryProvider, Provider permissionsProvider,
      Provider dateTimeProvider, Provider languagesInteractorProvider,
      Provider commonTaskDerivedDataResolverProvider) {
    this.taskSuiteExecutionsApiRequestsProvider = taskSuiteExecutionsApiRequestsProvider;
    this.repositoryProvider = repositoryProvider;
    this.permissionsProvider = permissionsProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.languagesInteractorProvider = languagesInteractorProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  public static PoolsInAreaInteractorImpl_Factory create(
      Provider taskSuiteExecutionsApiRequestsProvider,
      Provider repositoryProvider, Provider permissionsProvider,
      Provider dateTimeProvider,
      Provider languagesInteractorProvider,
      Provider commonTaskDerivedDataResolverProvider) {
    // Only stores the providers. None of them is called until get.
    return new PoolsInAreaInteractorImpl_Factory(taskSuiteExecutionsApiRequestsProvider, repositoryProvider, permissionsProvider, dateTimeProvider, languagesInteractorProvider, commonTaskDerivedDataResolverProvider);
  }

  public static PoolsInAreaInteractorImpl newInstance(
      TaskSuiteExecutionsApiRequests taskSuiteExecutionsApiRequests,
      PoolsInAreaRepository repository, Permissions permissions,
      DateTimeProvider dateTimeProvider, LanguagesInteractor languagesInteractor,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    return new PoolsInAreaInteractorImpl(taskSuiteExecutionsApiRequests, repository, permissions, dateTimeProvider, languagesInteractor, commonTaskDerivedDataResolver);
  }

  @Override
  public PoolsInAreaInteractorImpl get() {
    // Each cast relies on the provider at that position yielding that type. A mismatch throws
    // ClassCastException here, not when the providers are wired.
    return newInstance((TaskSuiteExecutionsApiRequests) taskSuiteExecutionsApiRequestsProvider.get(), (PoolsInAreaRepository) repositoryProvider.get(), (Permissions) permissionsProvider.get(), (DateTimeProvider) dateTimeProvider.get(), (LanguagesInteractor) languagesInteractorProvider.get(), (CommonTaskDerivedDataResolver) commonTaskDerivedDataResolverProvider.get());
  }
}
