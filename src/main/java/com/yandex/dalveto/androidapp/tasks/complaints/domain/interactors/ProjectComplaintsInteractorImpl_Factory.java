/*
 * Builds ProjectComplaintsInteractorImpl instances for dagger. Four javax.inject Providers are
 * stored at construction. Each get() call pulls one value from each provider, casts it to the
 * matching dependency type and passes all four to newInstance, which calls the interactor
 * constructor. create is a static shorthand for the constructor. newInstance builds the interactor
 * from dependencies that are already resolved, with no providers involved.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors;

import com.yandex.dalveto.androidapp.services.ServiceRepository;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsApiRequests;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsRepository;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectComplaintsInteractorImpl_Factory implements Factory {
    private final Provider complaintsApiRequestsProvider;
    private final Provider complaintsRepositoryProvider;
    private final Provider dateTimeProvider;
    private final Provider serviceRepositoryProvider;

    /**
     * Parameters come in the order api requests, repository, service repository, date-time, which
     * differs from the field declaration order. create and newInstance take the same order, so
     * callers must follow it rather than the field list.
     */
    public ProjectComplaintsInteractorImpl_Factory(
            Provider complaintsApiRequestsProvider,
            Provider complaintsRepositoryProvider,
            Provider serviceRepositoryProvider,
            Provider dateTimeProvider
    ) {
        this.complaintsApiRequestsProvider = complaintsApiRequestsProvider;
        this.complaintsRepositoryProvider = complaintsRepositoryProvider;
        this.serviceRepositoryProvider = serviceRepositoryProvider;
        this.dateTimeProvider = dateTimeProvider;
    }

    public static ProjectComplaintsInteractorImpl_Factory create(
            Provider complaintsApiRequestsProvider,
            Provider complaintsRepositoryProvider,
            Provider serviceRepositoryProvider,
            Provider dateTimeProvider
    ) {
        return new ProjectComplaintsInteractorImpl_Factory(complaintsApiRequestsProvider, complaintsRepositoryProvider, serviceRepositoryProvider, dateTimeProvider);
    }

    public static ProjectComplaintsInteractorImpl newInstance(
            ProjectComplaintsApiRequests complaintsApiRequests,
            ProjectComplaintsRepository complaintsRepository,
            ServiceRepository serviceRepository,
            DateTimeProvider dateTimeProvider
    ) {
        return new ProjectComplaintsInteractorImpl(complaintsApiRequests, complaintsRepository, serviceRepository, dateTimeProvider);
    }

    /**
     * The providers are raw, so each result is cast here. A provider that yields the wrong type
     * fails with ClassCastException on this call, not at construction. Every get() asks each
     * provider again, so whether dependencies are shared depends on how the providers themselves
     * are scoped.
     */
    @Override
    public ProjectComplaintsInteractorImpl get() {
        return newInstance((ProjectComplaintsApiRequests) complaintsApiRequestsProvider.get(), (ProjectComplaintsRepository) complaintsRepositoryProvider.get(), (ServiceRepository) serviceRepositoryProvider.get(), (DateTimeProvider) dateTimeProvider.get());
    }
}
