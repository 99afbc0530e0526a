/*
 * Supplies AchievementsInteractorImpl instances for dependency injection by keeping one Provider
 * for each of the implementation's twelve dependencies. get() pulls a current value from every
 * provider and passes them to newInstance, the single place here that calls the
 * AchievementsInteractorImpl constructor. create builds the factory from the same twelve providers
 * as the public constructor does. The constructor, create, get and newInstance all list the
 * dependencies in the same positional order, and that order is what ties them together.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import com.yandex.dalveto.androidapp.ImageDownloader;
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsApiRequests;
import com.yandex.dalveto.androidapp.achievements.domain.gateways.AchievementsRepository;
import com.yandex.dalveto.androidapp.achievements.domain.gateways.CategoriesRepository;
import com.yandex.dalveto.androidapp.achievements.domain.gateways.SendReadAwardsRepository;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository;
import com.yandex.dalveto.androidapp.services.ServiceRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import javax.inject.Provider;

import com.yandex.dalveto.androidapp.utils.IdGenerator;

import dagger.internal.Factory;

public final class AchievementsInteractorImpl_Factory implements Factory<AchievementsInteractorImpl> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs, and
   * every get() call queries all twelve providers again.
   */
  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  private final Provider<SendReadAwardsRepository> sendReadAwardsRepositoryProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<TrackingHistoryRepository> trackingHistoryRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<AchievementsApiRequests> apiRequestsProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<WorkRequestsProcessor> workRequestsProcessorProvider;

  private final Provider<AchievementsUrlResolver> achievementsUrlResolverProvider;

  /**
   * Despite its name, this provider supplies an ImageDownloader; newInstance receives it as the
   * imageManager parameter.
   */
  private final Provider<ImageDownloader> imageManagerProvider;

  /**
   * Unlike its siblings, this field has no Provider suffix, yet it is a Provider of
   * DateTimeProvider. get() calls its get() to obtain the DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * The constructor only stores the providers and calls none of them. A provider whose target is
   * not ready yet can still be wired in here, as long as it can answer by the first get().
   */
  public AchievementsInteractorImpl_Factory(
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<SendReadAwardsRepository> sendReadAwardsRepositoryProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<TrackingHistoryRepository> trackingHistoryRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<AchievementsApiRequests> apiRequestsProvider, Provider<IdGenerator> idGeneratorProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<AchievementsUrlResolver> achievementsUrlResolverProvider,
      Provider<ImageDownloader> imageManagerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.sendReadAwardsRepositoryProvider = sendReadAwardsRepositoryProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.trackingHistoryRepositoryProvider = trackingHistoryRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.apiRequestsProvider = apiRequestsProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.workRequestsProcessorProvider = workRequestsProcessorProvider;
    this.achievementsUrlResolverProvider = achievementsUrlResolverProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public AchievementsInteractorImpl get() {
    // The providers are read left to right in argument order, so if one throws, the later ones are
    // never called and no interactor is built. All twelve parameter types differ, so a misplaced
    // argument here fails to compile rather than silently swapping dependencies.
    return newInstance(achievementsRepositoryProvider.get(), sendReadAwardsRepositoryProvider.get(), categoriesRepositoryProvider.get(), trackingHistoryRepositoryProvider.get(), serviceRepositoryProvider.get(), apiRequestsProvider.get(), idGeneratorProvider.get(), transactionManagerProvider.get(), workRequestsProcessorProvider.get(), achievementsUrlResolverProvider.get(), imageManagerProvider.get(), dateTimeProvider.get());
  }

  /**
   * Static counterpart of the public constructor. It takes the same twelve providers in the same
   * order and stores them without calling any.
   */
  public static AchievementsInteractorImpl_Factory create(
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<SendReadAwardsRepository> sendReadAwardsRepositoryProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<TrackingHistoryRepository> trackingHistoryRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<AchievementsApiRequests> apiRequestsProvider,
      Provider<IdGenerator> idGeneratorProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<WorkRequestsProcessor> workRequestsProcessorProvider,
      Provider<AchievementsUrlResolver> achievementsUrlResolverProvider,
      Provider<ImageDownloader> imageManagerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AchievementsInteractorImpl_Factory(achievementsRepositoryProvider, sendReadAwardsRepositoryProvider, categoriesRepositoryProvider, trackingHistoryRepositoryProvider, serviceRepositoryProvider, apiRequestsProvider, idGeneratorProvider, transactionManagerProvider, workRequestsProcessorProvider, achievementsUrlResolverProvider, imageManagerProvider, dateTimeProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding concrete instances can build the
   * interactor without any Provider. The URL resolver arrives here under the parameter name
   * resolver.
   */
  public static AchievementsInteractorImpl newInstance(
      AchievementsRepository achievementsRepository,
      SendReadAwardsRepository sendReadAwardsRepository,
      CategoriesRepository categoriesRepository,
      TrackingHistoryRepository trackingHistoryRepository,
      ServiceRepository serviceRepository, AchievementsApiRequests apiRequests,
      IdGenerator idGenerator, TransactionManager transactionManager,
      WorkRequestsProcessor workRequestsProcessor, AchievementsUrlResolver resolver,
      ImageDownloader imageManager, DateTimeProvider dateTimeProvider) {
    return new AchievementsInteractorImpl(achievementsRepository, sendReadAwardsRepository, categoriesRepository, trackingHistoryRepository, serviceRepository, apiRequests, idGenerator, transactionManager, workRequestsProcessor, resolver, imageManager, dateTimeProvider);
  }
}
