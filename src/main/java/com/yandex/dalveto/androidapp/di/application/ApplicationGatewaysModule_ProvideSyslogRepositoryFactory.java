/*
 * Builds a SyslogRepository on each request by handing a SyslogDao and the shared Room
 * invalidation tracker to the module instance held since construction.
 */
package com.yandex.dalveto.androidapp.di.application;

import com.yandex.dalveto.androidapp.analytics.data.SyslogDao;
import com.yandex.dalveto.androidapp.analytics.domain.gateways.SyslogRepository;
import com.yandex.dalveto.androidapp.app.persistence.SharedRoomDataSourceInvalidationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Both the DAO and the shared invalidation tracker are resolved on each get() and passed as
 * instances. The local-config factory differs here: it passes its tracker provider unresolved.
 */
@SuppressWarnings("all")
public final class ApplicationGatewaysModule_ProvideSyslogRepositoryFactory implements Factory<SyslogRepository> {
    /**
     * The module is called as an instance, so a null module surfaces only as a
     * NullPointerException on the first get().
     */
    private final ApplicationGatewaysModule module;
    private final Provider<SyslogDao> syslogDaoProvider;
    private final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider;
    
    public ApplicationGatewaysModule_ProvideSyslogRepositoryFactory(final ApplicationGatewaysModule module, final Provider<SyslogDao> syslogDaoProvider, final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
        super();
        this.module = module;
        this.syslogDaoProvider = syslogDaoProvider;
        this.invalidationTrackerProvider = invalidationTrackerProvider;
    }
    
    /**
     * Only stores its arguments. Neither provider is resolved here, so the DAO and tracker are not
     * built when the factory is created.
     */
    public static ApplicationGatewaysModule_ProvideSyslogRepositoryFactory create(final ApplicationGatewaysModule module, final Provider<SyslogDao> syslogDaoProvider, final Provider<SharedRoomDataSourceInvalidationTracker> invalidationTrackerProvider) {
        return new ApplicationGatewaysModule_ProvideSyslogRepositoryFactory(module, syslogDaoProvider, invalidationTrackerProvider);
    }
    
    /**
     * The result of the module instance method is returned only through checkNotNullFromProvides.
     */
    public static SyslogRepository provideSyslogRepository(final ApplicationGatewaysModule instance, final SyslogDao syslogDao, final SharedRoomDataSourceInvalidationTracker invalidationTracker) {
        // If the module method returns null, checkNotNullFromProvides throws instead of letting a
        // null repository reach callers.
        return Preconditions.checkNotNullFromProvides(instance.provideSyslogRepository(syslogDao, invalidationTracker));
    }
    
    public SyslogRepository get() {
        // The DAO is resolved before the tracker, following argument order, and the module method
        // runs again on every call.
        return provideSyslogRepository(this.module, this.syslogDaoProvider.get(), this.invalidationTrackerProvider.get());
    }
}
