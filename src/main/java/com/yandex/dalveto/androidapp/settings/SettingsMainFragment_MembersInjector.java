/*
 * Implements Dagger's MembersInjector for SettingsMainFragment by assigning a WorkerManager and a
 * TaxesInfoUpdater into the fragment's fields. Each provider is asked for a value once per
 * injectMembers call. The static inject methods write a single field directly, so they can also be
 * used without an injector instance.
 */
package com.yandex.dalveto.androidapp.settings;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesInfoUpdater;
import javax.inject.Provider;

public final class SettingsMainFragment_MembersInjector implements MembersInjector<SettingsMainFragment> {
    private final Provider<WorkerManager> workerManagerProvider;

    private final Provider<TaxesInfoUpdater> taxesInfoUpdaterProvider;

    public SettingsMainFragment_MembersInjector(Provider<WorkerManager> workerManagerProvider, Provider<TaxesInfoUpdater> taxesInfoUpdaterProvider) {

        this.workerManagerProvider = workerManagerProvider;
        this.taxesInfoUpdaterProvider = taxesInfoUpdaterProvider;
    }

    public static MembersInjector<SettingsMainFragment> create(Provider<WorkerManager> workerManagerProvider, Provider<TaxesInfoUpdater> taxesInfoUpdaterProvider) {

        return new SettingsMainFragment_MembersInjector(workerManagerProvider, taxesInfoUpdaterProvider);
    }

    @Override
    public void injectMembers(SettingsMainFragment instance) {
        // The order of the fields is fixed but has no dependency between them; each provider's
        // get() may return a new or a shared object, depending on how it was bound.
        injectWorkerManager(instance, workerManagerProvider.get());
        injectTaxesInfoUpdater(instance, taxesInfoUpdaterProvider.get());
    }

    /**
     * Writes the package-visible field directly, which is why the fragment must not make these
     * fields private.
     */
    public static void injectWorkerManager(SettingsMainFragment instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    public static void injectTaxesInfoUpdater(SettingsMainFragment instance, TaxesInfoUpdater taxesInfoUpdater) {
        instance.taxesInfoUpdater = taxesInfoUpdater;
    }
}
