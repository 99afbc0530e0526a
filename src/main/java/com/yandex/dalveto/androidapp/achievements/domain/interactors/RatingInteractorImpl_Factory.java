/*
 * Dagger factory that builds RatingInteractorImpl from a Provider of WorkerManager. create only
 * wraps the provider. get takes a WorkerManager from the provider on each call and passes it to
 * newInstance, so each get returns a new interactor.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import com.yandex.dalveto.androidapp.resources.WorkerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingInteractorImpl_Factory implements Factory<RatingInteractorImpl> {
    private final Provider<WorkerManager> workerManagerProvider;

    public RatingInteractorImpl_Factory(Provider<WorkerManager> provider) {
        this.workerManagerProvider = provider;
    }

    public static RatingInteractorImpl_Factory create(Provider<WorkerManager> provider) {
        return new RatingInteractorImpl_Factory(provider);
    }

    public static RatingInteractorImpl newInstance(WorkerManager workerManager) {
        return new RatingInteractorImpl(workerManager);
    }

    @Override // javax.inject.Provider
    public RatingInteractorImpl get() {
        return newInstance(this.workerManagerProvider.get());
    }
}
