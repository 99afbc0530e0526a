/*
 * Creates FilterIrrelevantAndBookmarkedStep objects from three providers:
 * ProjectsStatusRepository, ShownGeoNotificationsRepository and DateTimeProvider. The constructor
 * or the static create method stores them without resolving them. get resolves all three on each
 * call, in the order projects, shown notifications, clock, and newInstance forwards them by
 * position to the step's constructor.
 */
package com.yandex.dalveto.androidapp.notifications.geo.domain.steps;

import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ProjectsStatusRepository;
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ShownGeoNotificationsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link FilterIrrelevantAndBookmarkedStep} instances.
 */
public final class FilterIrrelevantAndBookmarkedStep_Factory implements Factory<FilterIrrelevantAndBookmarkedStep> {
  /**
   * The type is ProjectsStatusRepository; the shorter name projectsRepository is used throughout
   * this class and in newInstance.
   */
  private final Provider<ProjectsStatusRepository> projectsRepositoryProvider;

  private final Provider<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public FilterIrrelevantAndBookmarkedStep_Factory(
      Provider<ProjectsStatusRepository> projectsRepositoryProvider,
      Provider<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.shownGeoNotificationsRepositoryProvider = shownGeoNotificationsRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  /**
   * If a provider throws, the later providers are not queried and no step is built, because all
   * arguments are evaluated from left to right before newInstance runs.
   */
  @Override
  public FilterIrrelevantAndBookmarkedStep get() {
    return newInstance(projectsRepositoryProvider.get(), shownGeoNotificationsRepositoryProvider.get(), dateTimeProvider.get());
  }

  public static FilterIrrelevantAndBookmarkedStep_Factory create(
      Provider<ProjectsStatusRepository> projectsRepositoryProvider,
      Provider<ShownGeoNotificationsRepository> shownGeoNotificationsRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new FilterIrrelevantAndBookmarkedStep_Factory(projectsRepositoryProvider, shownGeoNotificationsRepositoryProvider, dateTimeProvider);
  }

  /**
   * Can be called with ready objects to build a step without any providers.
   */
  public static FilterIrrelevantAndBookmarkedStep newInstance(
      ProjectsStatusRepository projectsRepository,
      ShownGeoNotificationsRepository shownGeoNotificationsRepository,
      DateTimeProvider dateTimeProvider) {
    return new FilterIrrelevantAndBookmarkedStep(projectsRepository, shownGeoNotificationsRepository, dateTimeProvider);
  }
}
