/*
 * Supplies a ShownGeoNotificationsDao, although the method is named provideShownNotificationsDao,
 * by passing a WorkerDatabase from the provider to the matching WorkerDatabaseModule method. Each
 * get() fetches the database again.
 */
package com.yandex.dalveto.androidapp.app.persistence;

import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerDatabaseModule_ProvideShownNotificationsDaoFactory implements Factory {
    private final Provider databaseProvider;

    public WorkerDatabaseModule_ProvideShownNotificationsDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static WorkerDatabaseModule_ProvideShownNotificationsDaoFactory create(Provider databaseProvider) {
        return new WorkerDatabaseModule_ProvideShownNotificationsDaoFactory(databaseProvider);
    }

    /**
     * checkNotNull turns a null DAO from the module into an exception at this point.
     */
    public static ShownGeoNotificationsDao provideShownNotificationsDao(WorkerDatabase workerDatabase) {
        return (ShownGeoNotificationsDao) Preconditions.checkNotNull(WorkerDatabaseModule.provideShownNotificationsDao(workerDatabase));
    }

    @Override
    public ShownGeoNotificationsDao get() {
        return provideShownNotificationsDao((WorkerDatabase) this.databaseProvider.get());
    }
}
