/*
 * Builds MapTasksAnnouncementInteractorImpl objects for Dagger from eight providers, one per
 * constructor dependency. create wraps the providers in a factory. Each get call pulls a value
 * from every provider and passes them in a fixed order to newInstance, which calls the
 * interactor's constructor. newInstance can also be called directly with ready dependencies,
 * skipping the providers.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors;

import com.yandex.dalveto.androidapp.announcements.maptaks.domain.gateways.MapTasksAnnouncementRepository;
import com.yandex.dalveto.androidapp.core.permissions.Permissions;
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapTasksAnnouncementInteractorImpl_Factory
    implements Factory<MapTasksAnnouncementInteractorImpl> {
  /**
   * The eight provider fields are set once and never replaced. Their values are read only when get
   * runs, not when the factory is built.
   */
  private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

  private final Provider<PoolsInAreaRepository> poolsInAreaRepositoryProvider;

  private final Provider<PoolsInAreaInteractor> poolsInAreaInteractorProvider;

  private final Provider<MapTasksAnnouncementRepository> mapTasksAnnouncementRepositoryProvider;

  private final Provider<Permissions> permissionsProvider;

  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, yet it holds a Provider that
   * yields the DateTimeProvider dependency.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   */
  public MapTasksAnnouncementInteractorImpl_Factory(
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<PoolsInAreaRepository> poolsInAreaRepositoryProvider,
      Provider<PoolsInAreaInteractor> poolsInAreaInteractorProvider,
      Provider<MapTasksAnnouncementRepository> mapTasksAnnouncementRepositoryProvider,
      Provider<Permissions> permissionsProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider) {
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    this.poolsInAreaRepositoryProvider = poolsInAreaRepositoryProvider;
    this.poolsInAreaInteractorProvider = poolsInAreaInteractorProvider;
    this.mapTasksAnnouncementRepositoryProvider = mapTasksAnnouncementRepositoryProvider;
    this.permissionsProvider = permissionsProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
  }

  @Override
  public MapTasksAnnouncementInteractorImpl get() {
    // Each call asks every provider again and constructs a new interactor, so two get calls give
    // two distinct interactor objects. Whether those objects share repositories depends on how the
    // providers are scoped. A provider that throws stops construction before newInstance runs.
    return newInstance(
        userHappinessRepositoryProvider.get(),
        poolsInAreaRepositoryProvider.get(),
        poolsInAreaInteractorProvider.get(),
        mapTasksAnnouncementRepositoryProvider.get(),
        permissionsProvider.get(),
        experimentsInteractorProvider.get(),
        dateTimeProvider.get(),
        assignmentExecutionRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. The argument order matches the field order
   * and the order in which get passes values to newInstance.
   */
  public static MapTasksAnnouncementInteractorImpl_Factory create(
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<PoolsInAreaRepository> poolsInAreaRepositoryProvider,
      Provider<PoolsInAreaInteractor> poolsInAreaInteractorProvider,
      Provider<MapTasksAnnouncementRepository> mapTasksAnnouncementRepositoryProvider,
      Provider<Permissions> permissionsProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<AssignmentExecutionRepository> assignmentExecutionRepositoryProvider) {
    return new MapTasksAnnouncementInteractorImpl_Factory(userHappinessRepositoryProvider, poolsInAreaRepositoryProvider, poolsInAreaInteractorProvider, mapTasksAnnouncementRepositoryProvider, permissionsProvider, experimentsInteractorProvider, dateTimeProvider, assignmentExecutionRepositoryProvider);
  }

  /**
   * No null checks are made here. The values go straight to the interactor's constructor in the
   * order they are received.
   */
  public static MapTasksAnnouncementInteractorImpl newInstance(
      UserHappinessRepository userHappinessRepository,
      PoolsInAreaRepository poolsInAreaRepository, PoolsInAreaInteractor poolsInAreaInteractor,
      MapTasksAnnouncementRepository mapTasksAnnouncementRepository, Permissions permissions,
      ExperimentsInteractor experimentsInteractor, DateTimeProvider dateTimeProvider,
      AssignmentExecutionRepository assignmentExecutionRepository) {
    return new MapTasksAnnouncementInteractorImpl(userHappinessRepository, poolsInAreaRepository, poolsInAreaInteractor, mapTasksAnnouncementRepository, permissions, experimentsInteractor, dateTimeProvider, assignmentExecutionRepository);
  }
}
