package com.yandex.dalveto.androidapp.settings;

import b.a_2;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoUpdater;

/**
 * Copies provider values into the fragment's package-visible fields. Each injectMembers call takes
 * a fresh value from every provider.
 */
public final class SettingsMainFragment_MembersInjector implements a_2<SettingsMainFragment> {
    private final javax.a.a_2<WorkerManager> workerManagerProvider;

    private final javax.a.a_2<TaxesInfoUpdater> taxesInfoUpdaterProvider;

    public SettingsMainFragment_MembersInjector(javax.a.a_2<WorkerManager> workerManagerProvider, javax.a.a_2<TaxesInfoUpdater> taxesInfoUpdaterProvider) {

        this.workerManagerProvider = workerManagerProvider;
        this.taxesInfoUpdaterProvider = taxesInfoUpdaterProvider;
    }

    public static a_2<SettingsMainFragment> create(javax.a.a_2<WorkerManager> workerManagerProvider, javax.a.a_2<TaxesInfoUpdater> taxesInfoUpdaterProvider) {

        return new SettingsMainFragment_MembersInjector(workerManagerProvider, taxesInfoUpdaterProvider);
    }

    @Override
    public void injectMembers(SettingsMainFragment instance) {
        // The worker manager is set before the taxes updater. Both must be injected before the
        // fragment uses either field.
        injectWorkerManager(instance, workerManagerProvider.get());
        injectTaxesInfoUpdater(instance, taxesInfoUpdaterProvider.get());
    }

    /**
     * The static setters assign the fields directly, so these fields cannot become private.
     */
    public static void injectWorkerManager(SettingsMainFragment instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    public static void injectTaxesInfoUpdater(SettingsMainFragment instance, TaxesInfoUpdater taxesInfoUpdater) {
        instance.taxesInfoUpdater = taxesInfoUpdater;
    }
}
