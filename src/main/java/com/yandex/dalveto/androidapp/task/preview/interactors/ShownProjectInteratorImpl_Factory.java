/*
 * Creates ShownProjectInteratorImpl from a ShownProjectRepository and a DateTimeProvider. Both
 * providers are resolved on every get() and passed through newInstance() to the constructor, and
 * no instance is kept between calls.
 */
package com.yandex.dalveto.androidapp.task.preview.interactors;

import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShownProjectInteratorImpl_Factory implements Factory<ShownProjectInteratorImpl> {
  private final Provider<ShownProjectRepository> shownProjectRepositoryProvider;

  /**
   * Holds a Provider of DateTimeProvider. Its get() returns the time source object, which the
   * interactor receives once, at construction.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public ShownProjectInteratorImpl_Factory(
      Provider<ShownProjectRepository> shownProjectRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.shownProjectRepositoryProvider = shownProjectRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @java.lang.Override
  public ShownProjectInteratorImpl get() {
    // Resolves the repository before the time source, matching the constructor's parameter order;
    // a null provider fails here with NullPointerException.
    return newInstance(shownProjectRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static ShownProjectInteratorImpl_Factory create(
      Provider<ShownProjectRepository> shownProjectRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new ShownProjectInteratorImpl_Factory(shownProjectRepositoryProvider, dateTimeProvider);
  }

  public static ShownProjectInteratorImpl newInstance(ShownProjectRepository shownProjectRepository,
      DateTimeProvider dateTimeProvider) {
    // Plain constructor call with no checks, for callers that already hold both dependencies.
    return new ShownProjectInteratorImpl(shownProjectRepository, dateTimeProvider);
  }
}
