package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import sf.e_2;

import zg.a_2;

/**
 * The clockProvider field feeds the DateTimeProvider parameter. Each get() reads that source once
 * and returns a new FetchAvailableTasksBehaviorImpl, so calls never share a behavior.
 */
public final class FetchAvailableTasksBehaviorImpl_Factory implements e_2 {
    private final a_2 clockProvider;

    public FetchAvailableTasksBehaviorImpl_Factory(a_2 clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static FetchAvailableTasksBehaviorImpl_Factory create(a_2 clockProvider) {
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
