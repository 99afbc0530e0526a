/*
 * Completes a BackendNotificationWorkV2 by pulling a WorkerManager and a PushInteractor from two
 * stored providers and writing them through the static setters. Callers that already hold both
 * values may use those setters directly.
 */
package com.yandex.dalveto.androidapp.notifications.push.android.work;

import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the worker manager and push interactor fields of an existing worker.
 */
public final class BackendNotificationWorkV2_MembersInjector implements MembersInjector<BackendNotificationWorkV2> {
    private final Provider<PushInteractor> pushInteractorProvider;
    private final Provider<WorkerManager> workerManagerProvider;

    /**
     * Arguments come worker manager first, then push interactor. This is the reverse of the field
     * declarations but matches create and injectMembers.
     */
    public BackendNotificationWorkV2_MembersInjector(Provider<WorkerManager> workerManagerProvider, Provider<PushInteractor> pushInteractorProvider) {
        this.workerManagerProvider = workerManagerProvider;
        this.pushInteractorProvider = pushInteractorProvider;
    }

    /**
     * Works the same as the constructor. The two providers have different generic types, so
     * swapping the arguments fails to compile rather than wiring the wrong objects.
     */
    public static MembersInjector<BackendNotificationWorkV2> create(Provider<WorkerManager> workerManagerProvider, Provider<PushInteractor> pushInteractorProvider) {
        return new BackendNotificationWorkV2_MembersInjector(workerManagerProvider, pushInteractorProvider);
    }

    public static void injectPushInteractor(BackendNotificationWorkV2 instance, PushInteractor pushInteractor) {
        instance.pushInteractor = pushInteractor;
    }

    public static void injectWorkerManager(BackendNotificationWorkV2 instance, WorkerManager workerManager) {
        instance.workerManager = workerManager;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BackendNotificationWorkV2 instance) {
        // The worker manager is set before the push interactor, and each get() runs here at
        // injection time. A provider that throws stops the method, so any field after it keeps its
        // previous value while earlier ones are already written.
        injectWorkerManager(instance, this.workerManagerProvider.get());
        injectPushInteractor(instance, this.pushInteractorProvider.get());
    }
}
