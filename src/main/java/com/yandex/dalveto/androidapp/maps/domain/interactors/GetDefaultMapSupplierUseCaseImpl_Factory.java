/*
 * Supplies GetDefaultMapSupplierUseCaseImpl to Dagger from four Providers: the platform version
 * service, the worker manager, the app version repository, and the use case that matches a
 * calculated map supplier against the available ones. The factory only stores the providers.
 * Nothing is resolved until get runs, and each get resolves all four and constructs a new
 * instance.
 */
package com.yandex.dalveto.androidapp.maps.domain.interactors;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.versions.AppVersionRepository;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetDefaultMapSupplierUseCaseImpl_Factory implements Factory {
    private final Provider appVersionRepositoryProvider;
    private final Provider matchCalculatedMapSupplierWithAvailablesUseCaseProvider;
    private final Provider platformVersionServiceProvider;
    private final Provider workerManagerProvider;

    /**
     * Parameters follow the constructor order of GetDefaultMapSupplierUseCaseImpl, not the order
     * the fields are declared in. Callers must keep this order: every parameter is a raw Provider,
     * so swapped arguments still compile and only fail later as a ClassCastException in get.
     */
    public GetDefaultMapSupplierUseCaseImpl_Factory(Provider platformVersionServiceProvider, Provider workerManagerProvider, Provider appVersionRepositoryProvider, Provider matchCalculatedMapSupplierWithAvailablesUseCaseProvider) {
        this.platformVersionServiceProvider = platformVersionServiceProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.appVersionRepositoryProvider = appVersionRepositoryProvider;
        this.matchCalculatedMapSupplierWithAvailablesUseCaseProvider = matchCalculatedMapSupplierWithAvailablesUseCaseProvider;
    }

    public static GetDefaultMapSupplierUseCaseImpl_Factory create(Provider platformVersionServiceProvider, Provider workerManagerProvider, Provider appVersionRepositoryProvider, Provider matchCalculatedMapSupplierWithAvailablesUseCaseProvider) {
        return new GetDefaultMapSupplierUseCaseImpl_Factory(platformVersionServiceProvider, workerManagerProvider, appVersionRepositoryProvider, matchCalculatedMapSupplierWithAvailablesUseCaseProvider);
    }

    public static GetDefaultMapSupplierUseCaseImpl newInstance(PlatformVersionService platformVersionService, WorkerManager workerManager, AppVersionRepository appVersionRepository, MatchCalculatedMapSupplierWithAvailablesUseCase matchCalculatedMapSupplierWithAvailablesUseCase) {
        return new GetDefaultMapSupplierUseCaseImpl(platformVersionService, workerManager, appVersionRepository, matchCalculatedMapSupplierWithAvailablesUseCase);
    }

    /**
     * Providers are resolved left to right, so if one of them throws, the ones after it are never
     * asked.
     */
    @Override
    public GetDefaultMapSupplierUseCaseImpl get() {
        return newInstance((PlatformVersionService) this.platformVersionServiceProvider.get(), (WorkerManager) this.workerManagerProvider.get(), (AppVersionRepository) this.appVersionRepositoryProvider.get(), (MatchCalculatedMapSupplierWithAvailablesUseCase) this.matchCalculatedMapSupplierWithAvailablesUseCaseProvider.get());
    }
}
