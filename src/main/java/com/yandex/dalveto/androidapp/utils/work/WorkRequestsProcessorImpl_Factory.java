/*
 * Dagger factory that creates a WorkRequestsProcessorImpl from a WorkManager supplied by the
 * injected provider.
 */
package com.yandex.dalveto.androidapp.utils.work;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkRequestsProcessorImpl_Factory implements Factory {
    private final Provider workManagerProvider;

    public WorkRequestsProcessorImpl_Factory(Provider workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    public static WorkRequestsProcessorImpl_Factory create(Provider workManagerProvider) {
        return new WorkRequestsProcessorImpl_Factory(workManagerProvider);
    }

    public static WorkRequestsProcessorImpl newInstance(WorkManager workManager) {
        return new WorkRequestsProcessorImpl(workManager);
    }

    @Override
    public WorkRequestsProcessorImpl get() {
        // Asks the provider for a WorkManager on each call and builds a new processor around it,
        // so repeated get calls give distinct instances.
        return newInstance((WorkManager) this.workManagerProvider.get());
    }
}
