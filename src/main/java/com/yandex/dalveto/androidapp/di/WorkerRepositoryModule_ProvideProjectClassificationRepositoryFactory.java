/*
 * Builds a ProjectClassificationRepository on request by pulling one value from each of six
 * injected providers and passing them, in a fixed order, to the static
 * WorkerRepositoryModule.provideProjectClassificationRepository method. The constructor and create
 * only store the providers, so nothing is resolved until get() runs. get() then resolves every
 * provider and delegates to the static provideProjectClassificationRepository, which wraps the
 * module result in a null check. No instance is kept between calls, so each get() asks every
 * provider again and calls the module method again.
 */
package com.yandex.dalveto.androidapp.di;

import com.yandex.dalveto.androidapp.app.persistence.WorkerRoomDataSourceInvalidationTracker;
import com.yandex.dalveto.androidapp.core.persistence.TransactionManager;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.network.ProjectClassificationApiRequests;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ClassificationCategoryDao;
import com.yandex.dalveto.androidapp.tasks.available.abtest.data.sqlite.ProjectClassificationCategoryJoinDao;
import com.yandex.dalveto.androidapp.tasks.available.abtest.domain.gateways.ProjectClassificationRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WorkerRepositoryModule_ProvideProjectClassificationRepositoryFactory implements Factory<ProjectClassificationRepository> {
    /**
     * Supplies the filters repository; like the other five providers it is read only inside get(),
     * never in the constructor.
     */
    private final Provider<AvailableFiltersRepository> filtersRepositoryProvider;
    private final Provider<ProjectClassificationApiRequests> projectClassificationApiRequestsProvider;
    private final Provider<ClassificationCategoryDao> classificationCategoryDaoProvider;
    private final Provider<ProjectClassificationCategoryJoinDao> projectClassificationCategoryJoinDaoProvider;
    private final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider;
    private final Provider<TransactionManager> transactionManagerProvider;
    
    /**
     * Stores the six providers without calling them, so building the factory creates no
     * dependency; a null provider is not checked here and would fail only at the first get() with
     * a NullPointerException.
     */
    public WorkerRepositoryModule_ProvideProjectClassificationRepositoryFactory(final Provider<AvailableFiltersRepository> filtersRepositoryProvider, final Provider<ProjectClassificationApiRequests> projectClassificationApiRequestsProvider, final Provider<ClassificationCategoryDao> classificationCategoryDaoProvider, final Provider<ProjectClassificationCategoryJoinDao> projectClassificationCategoryJoinDaoProvider, final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider, final Provider<TransactionManager> transactionManagerProvider) {
        super();
        this.filtersRepositoryProvider = filtersRepositoryProvider;
        this.projectClassificationApiRequestsProvider = projectClassificationApiRequestsProvider;
        this.classificationCategoryDaoProvider = classificationCategoryDaoProvider;
        this.projectClassificationCategoryJoinDaoProvider = projectClassificationCategoryJoinDaoProvider;
        this.invalidationTrackerProvider = invalidationTrackerProvider;
        this.transactionManagerProvider = transactionManagerProvider;
    }
    
    /**
     * Static alternative to the constructor with the identical parameter list; it adds no checks
     * and no caching.
     */
    public static WorkerRepositoryModule_ProvideProjectClassificationRepositoryFactory create(final Provider<AvailableFiltersRepository> filtersRepositoryProvider, final Provider<ProjectClassificationApiRequests> projectClassificationApiRequestsProvider, final Provider<ClassificationCategoryDao> classificationCategoryDaoProvider, final Provider<ProjectClassificationCategoryJoinDao> projectClassificationCategoryJoinDaoProvider, final Provider<WorkerRoomDataSourceInvalidationTracker> invalidationTrackerProvider, final Provider<TransactionManager> transactionManagerProvider) {
        return new WorkerRepositoryModule_ProvideProjectClassificationRepositoryFactory(filtersRepositoryProvider, projectClassificationApiRequestsProvider, classificationCategoryDaoProvider, projectClassificationCategoryJoinDaoProvider, invalidationTrackerProvider, transactionManagerProvider);
    }
    
    /**
     * Lets callers that already hold the six dependencies build the repository without providers;
     * checkNotNullFromProvides throws if the module method returns null, so a repository obtained
     * here is never null.
     */
    public static ProjectClassificationRepository provideProjectClassificationRepository(final AvailableFiltersRepository filtersRepository, final ProjectClassificationApiRequests projectClassificationApiRequests, final ClassificationCategoryDao classificationCategoryDao, final ProjectClassificationCategoryJoinDao projectClassificationCategoryJoinDao, final WorkerRoomDataSourceInvalidationTracker invalidationTracker, final TransactionManager transactionManager) {
        return Preconditions.checkNotNullFromProvides(WorkerRepositoryModule.provideProjectClassificationRepository(filtersRepository, projectClassificationApiRequests, classificationCategoryDao, projectClassificationCategoryJoinDao, invalidationTracker, transactionManager));
    }
    
    /**
     * Providers are resolved left to right in argument order (filters, API requests, category DAO,
     * join DAO, invalidation tracker, transaction manager), so any side effects of creating them
     * happen in that order; a provider that throws stops the call before the module method runs.
     */
    public ProjectClassificationRepository get() {
        return provideProjectClassificationRepository(this.filtersRepositoryProvider.get(), this.projectClassificationApiRequestsProvider.get(), this.classificationCategoryDaoProvider.get(), this.projectClassificationCategoryJoinDaoProvider.get(), this.invalidationTrackerProvider.get(), this.transactionManagerProvider.get());
    }
}
