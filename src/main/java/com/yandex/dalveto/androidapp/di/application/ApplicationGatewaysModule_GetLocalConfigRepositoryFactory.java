/*
 * Builds a LocalConfigRepository by calling getLocalConfigRepository on a held
 * ApplicationGatewaysModule instance rather than a static method. Unlike the other factories here,
 * get() resolves only the DeveloperOptionsInteractor up front. It passes the LocalConfigDao and
 * SharedRoomDataSourceInvalidationTracker providers through unresolved, so the module method
 * decides when, or whether, those two are created. The result passes through
 * checkNotNullFromProvides before it is returned.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.developer_options.data.LocalConfigDao;
import com.yandex.dalveto.androidapp.developer_options.domain.gateways.LocalConfigRepository;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApplicationGatewaysModule_GetLocalConfigRepositoryFactory implements Factory<LocalConfigRepository> {
    /**
     * Module instance whose getLocalConfigRepository does the actual construction; it is fixed at
     * construction, so every get() goes through the same module object.
     */
    private final ApplicationGatewaysModule module;
    private final Provider<DeveloperOptionsInteractor> developerOptionsInteractorProvider;
    private final Provider<LocalConfigDao> localConfigDaoProvider;
    private final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider;
    
    public ApplicationGatewaysModule_GetLocalConfigRepositoryFactory(final ApplicationGatewaysModule module, final Provider<DeveloperOptionsInteractor> developerOptionsInteractorProvider, final Provider<LocalConfigDao> localConfigDaoProvider, final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
        super();
        this.module = module;
        this.developerOptionsInteractorProvider = developerOptionsInteractorProvider;
        this.localConfigDaoProvider = localConfigDaoProvider;
        this.invalidationTrackerProvider = invalidationTrackerProvider;
    }
    
    public static ApplicationGatewaysModule_GetLocalConfigRepositoryFactory create(final ApplicationGatewaysModule module, final Provider<DeveloperOptionsInteractor> developerOptionsInteractorProvider, final Provider<LocalConfigDao> localConfigDaoProvider, final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
        return new ApplicationGatewaysModule_GetLocalConfigRepositoryFactory(module, developerOptionsInteractorProvider, localConfigDaoProvider, invalidationTrackerProvider);
    }
    
    /**
     * The DAO and tracker arrive as Provider objects and are forwarded unchanged, so the module
     * method receives the providers themselves rather than instances; only the interactor is an
     * already resolved value.
     */
    public static LocalConfigRepository getLocalConfigRepository(final ApplicationGatewaysModule instance, final DeveloperOptionsInteractor developerOptionsInteractor, final Provider<LocalConfigDao> localConfigDao, final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTracker) {
        return Preconditions.checkNotNullFromProvides(instance.getLocalConfigRepository(developerOptionsInteractor, localConfigDao, invalidationTracker));
    }
    
    /**
     * Only the interactor provider is called here; resolving this repository therefore does not by
     * itself create the DAO or the invalidation tracker.
     */
    public LocalConfigRepository get() {
        return getLocalConfigRepository(this.module, this.developerOptionsInteractorProvider.get(), this.localConfigDaoProvider, this.invalidationTrackerProvider);
    }
}
