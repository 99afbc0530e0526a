/*
 * Sets the WorkerManager field of a BackendNotificationWorkV1: injectMembers asks the stored
 * provider for a value and passes it to the static setter, which can also be called directly with
 * a ready value.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the worker's single injected field on an existing worker. The direct assignment needs the
 * field to stay package-visible.
 */
public final class BackendNotificationWorkV1_MembersInjector implements MembersInjector<BackendNotificationWorkV1> {
    private final Provider<WorkerManager> workerManagerProvider;

    public BackendNotificationWorkV1_MembersInjector(Provider<WorkerManager> workerManagerProvider) {
        this.workerManagerProvider = workerManagerProvider;
    }

    public static MembersInjector<BackendNotificationWorkV1> create(Provider<WorkerManager> workerManagerProvider) {
        return new BackendNotificationWorkV1_MembersInjector(workerManagerProvider);
    }

    public static void injectWorkerManager(BackendNotificationWorkV1 instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BackendNotificationWorkV1 instance) {
        // The provider is queried on each call, so injecting the same worker twice replaces the
        // field with whatever the provider returns the second time.
        injectWorkerManager(instance, this.workerManagerProvider.get());
    }
}
