/*
 * Builds FetchAvailableTasksBehaviorImpl objects from one stored provider. Each get() resolves a
 * DateTimeProvider and passes it through newInstance to the constructor, giving a new behavior per
 * call.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAvailableTasksBehaviorImpl_Factory implements Factory {
    /**
     * Named clock but yields a DateTimeProvider, which newInstance receives as dateTimeProvider.
     */
    private final Provider clockProvider;

    public FetchAvailableTasksBehaviorImpl_Factory(Provider clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static FetchAvailableTasksBehaviorImpl_Factory create(Provider clockProvider) {
        return new FetchAvailableTasksBehaviorImpl_Factory(clockProvider);
    }

    public static FetchAvailableTasksBehaviorImpl newInstance(DateTimeProvider dateTimeProvider) {
        return new FetchAvailableTasksBehaviorImpl(dateTimeProvider);
    }

    @Override
    public FetchAvailableTasksBehaviorImpl get() {
        return newInstance((DateTimeProvider)this.clockProvider.get());
    }
}
