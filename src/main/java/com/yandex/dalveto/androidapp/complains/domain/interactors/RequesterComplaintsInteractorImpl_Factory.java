/*
 * Assembles RequesterComplaintsInteractorImpl for Dagger from five dependencies: the tiles
 * repository, the persistent and in-memory complaint history repositories, a date-time source and
 * the complaints config. The factory keeps only providers, so nothing is resolved when it is
 * built. Each get resolves all five and calls the constructor, and newInstance does the same
 * construction from already resolved objects.
 */
package com.yandex.dalveto.androidapp.complains.domain.interactors;

import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfig;
import com.yandex.dalveto.androidapp.complains.domain.gateways.ComplaintsTilesRepository;
import com.yandex.dalveto.androidapp.complains.domain.gateways.InMemoryComplaintsHistoryRepository;
import com.yandex.dalveto.androidapp.complains.domain.gateways.RequesterComplaintsHistoryRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequesterComplaintsInteractorImpl_Factory implements Factory<RequesterComplaintsInteractorImpl> {
    /**
     * Providers are stored instead of instances, so each dependency's scope, not this factory,
     * decides whether repeated get calls receive the same object.
     */
    private final Provider<ComplaintsTilesRepository> complaintsTilesRepositoryProvider;

    private final Provider<RequesterComplaintsHistoryRepository> complaintsHistoryRepositoryProvider;

    private final Provider<InMemoryComplaintsHistoryRepository> inMemoryComplaintsHistoryRepositoryProvider;

    private final Provider<DateTimeProvider> dateTimeProvider;

    private final Provider<RequesterComplaintsConfig> configProvider;

    public RequesterComplaintsInteractorImpl_Factory(
            Provider<ComplaintsTilesRepository> complaintsTilesRepositoryProvider,
            Provider<RequesterComplaintsHistoryRepository> complaintsHistoryRepositoryProvider,
            Provider<InMemoryComplaintsHistoryRepository> inMemoryComplaintsHistoryRepositoryProvider,
            Provider<DateTimeProvider> dateTimeProvider,
            Provider<RequesterComplaintsConfig> configProvider) {
        this.complaintsTilesRepositoryProvider = complaintsTilesRepositoryProvider;
        this.complaintsHistoryRepositoryProvider = complaintsHistoryRepositoryProvider;
        this.inMemoryComplaintsHistoryRepositoryProvider = inMemoryComplaintsHistoryRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RequesterComplaintsInteractorImpl get() {
        // Java evaluates arguments left to right, so the providers are asked in this order: tiles,
        // history, in-memory history, date-time, then config.
        return newInstance(complaintsTilesRepositoryProvider.get(), complaintsHistoryRepositoryProvider.get(), inMemoryComplaintsHistoryRepositoryProvider.get(), dateTimeProvider.get(), configProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same five providers in the same order.
     */
    public static RequesterComplaintsInteractorImpl_Factory create(
            Provider<ComplaintsTilesRepository> complaintsTilesRepositoryProvider,
            Provider<RequesterComplaintsHistoryRepository> complaintsHistoryRepositoryProvider,
            Provider<InMemoryComplaintsHistoryRepository> inMemoryComplaintsHistoryRepositoryProvider,
            Provider<DateTimeProvider> dateTimeProvider,
            Provider<RequesterComplaintsConfig> configProvider) {
        return new RequesterComplaintsInteractorImpl_Factory(complaintsTilesRepositoryProvider, complaintsHistoryRepositoryProvider, inMemoryComplaintsHistoryRepositoryProvider, dateTimeProvider, configProvider);
    }

    public static RequesterComplaintsInteractorImpl newInstance(
            ComplaintsTilesRepository complaintsTilesRepository,
            RequesterComplaintsHistoryRepository complaintsHistoryRepository,
            InMemoryComplaintsHistoryRepository inMemoryComplaintsHistoryRepository,
            DateTimeProvider dateTimeProvider, RequesterComplaintsConfig config) {
        // Passes the resolved dependencies straight through. Unlike the provides-method factories,
        // no null check is made here.
        return new RequesterComplaintsInteractorImpl(complaintsTilesRepository, complaintsHistoryRepository, inMemoryComplaintsHistoryRepository, dateTimeProvider, config);
    }
}
