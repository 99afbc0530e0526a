/*
 * Turns a RemoteAnnouncementsModule provides-method into a Dagger Factory that yields
 * RemoteAnnouncementInteractor objects on demand. The factory keeps the module object and nine
 * providers. Each get call resolves every provider and passes the results, in a fixed order, to a
 * static helper. That helper calls the module method and rejects a null result. The constructor,
 * create, get and the helper all list the dependencies in the same order, so adding or reordering
 * a dependency means changing every one of them together.
 */
package com.yandex.dalveto.androidapp.announcements.remote.common.di;

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsRepository;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsTrackedAsShownCachedRepository;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory implements Factory<RemoteAnnouncementInteractor> {
  /**
   * Kept because provideRemoteAnnouncementInteractor is an instance method called on this module
   * object.
   */
  private final RemoteAnnouncementsModule module;

  /**
   * Provider fields are only resolved inside get, so building the factory creates none of the
   * dependencies.
   */
  private final Provider<PlatformVersionService> platformVersionServiceProvider;

  private final Provider<RemoteAnnouncementsRepository> remoteAnnouncementsRepositoryProvider;

  private final Provider<RemoteAnnouncementsTrackedAsShownCachedRepository> remoteAnnouncementsTrackedAsShownCachedRepositoryProvider;

  private final Provider<FiscalInteractor> fiscalInteractorProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it holds a Provider of
   * DateTimeProvider. get must be called on it to obtain the actual DateTimeProvider.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<AppVersionRepository> appVersionRepositoryProvider;

  /**
   * Stores every argument as given, with no null checks. A null provider only fails later, when
   * get calls it.
   */
  public RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory(
      RemoteAnnouncementsModule module,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<RemoteAnnouncementsRepository> remoteAnnouncementsRepositoryProvider,
      Provider<RemoteAnnouncementsTrackedAsShownCachedRepository> remoteAnnouncementsTrackedAsShownCachedRepositoryProvider,
      Provider<FiscalInteractor> fiscalInteractorProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<EnvInteractor> envInteractorProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider) {
    this.module = module;
    this.platformVersionServiceProvider = platformVersionServiceProvider;
    this.remoteAnnouncementsRepositoryProvider = remoteAnnouncementsRepositoryProvider;
    this.remoteAnnouncementsTrackedAsShownCachedRepositoryProvider = remoteAnnouncementsTrackedAsShownCachedRepositoryProvider;
    this.fiscalInteractorProvider = fiscalInteractorProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.envInteractorProvider = envInteractorProvider;
    this.appVersionRepositoryProvider = appVersionRepositoryProvider;
  }

  @Override
  public RemoteAnnouncementInteractor get() {
    // Resolves all nine providers on every call, left to right in parameter order, so any side
    // effects of those providers happen in that sequence before the module method runs.
    return provideRemoteAnnouncementInteractor(module, platformVersionServiceProvider.get(), remoteAnnouncementsRepositoryProvider.get(), remoteAnnouncementsTrackedAsShownCachedRepositoryProvider.get(), fiscalInteractorProvider.get(), workerManagerProvider.get(), userHappinessRepositoryProvider.get(), dateTimeProvider.get(), envInteractorProvider.get(), appVersionRepositoryProvider.get());
  }

  /**
   * Static entry point that passes the module and the nine providers to the constructor in the
   * same order.
   */
  public static RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory create(
      RemoteAnnouncementsModule module,
      Provider<PlatformVersionService> platformVersionServiceProvider,
      Provider<RemoteAnnouncementsRepository> remoteAnnouncementsRepositoryProvider,
      Provider<RemoteAnnouncementsTrackedAsShownCachedRepository> remoteAnnouncementsTrackedAsShownCachedRepositoryProvider,
      Provider<FiscalInteractor> fiscalInteractorProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<EnvInteractor> envInteractorProvider,
      Provider<AppVersionRepository> appVersionRepositoryProvider) {
    return new RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory(module, platformVersionServiceProvider, remoteAnnouncementsRepositoryProvider, remoteAnnouncementsTrackedAsShownCachedRepositoryProvider, fiscalInteractorProvider, workerManagerProvider, userHappinessRepositoryProvider, dateTimeProvider, envInteractorProvider, appVersionRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the module and every dependency obtain the interactor without
   * a factory. instance is the module whose method does the building.
   */
  public static RemoteAnnouncementInteractor provideRemoteAnnouncementInteractor(
      RemoteAnnouncementsModule instance, PlatformVersionService platformVersionService,
      RemoteAnnouncementsRepository remoteAnnouncementsRepository,
      RemoteAnnouncementsTrackedAsShownCachedRepository remoteAnnouncementsTrackedAsShownCachedRepository,
      FiscalInteractor fiscalInteractor, WorkerManager workerManager,
      UserHappinessRepository userHappinessRepository, DateTimeProvider dateTimeProvider,
      EnvInteractor envInteractor, AppVersionRepository appVersionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // neither this helper nor get ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteAnnouncementInteractor(platformVersionService, remoteAnnouncementsRepository, remoteAnnouncementsTrackedAsShownCachedRepository, fiscalInteractor, workerManager, userHappinessRepository, dateTimeProvider, envInteractor, appVersionRepository));
  }
}
