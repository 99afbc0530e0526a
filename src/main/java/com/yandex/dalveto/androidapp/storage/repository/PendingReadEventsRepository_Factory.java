/*
 * Supplies PendingReadEventsRepository objects to Dagger; the constructor stores a Provider of
 * PendingReadEventsTable, create only wraps one, and get resolves a table and builds a new
 * repository every time, holding no instance between calls.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.messages.PendingReadEventsTable;

import javax.inject.Provider;

public final class PendingReadEventsRepository_Factory implements Factory<PendingReadEventsRepository> {
    /**
     * Kept as a provider so the table is resolved lazily, at get time.
     */
    private final Provider<PendingReadEventsTable> pendingReadEventsTableProvider;

    public PendingReadEventsRepository_Factory(Provider<PendingReadEventsTable> pendingReadEventsTableProvider) {
        this.pendingReadEventsTableProvider = pendingReadEventsTableProvider;
    }

    @Override // Provider
    public PendingReadEventsRepository get() {
        return new PendingReadEventsRepository(this.pendingReadEventsTableProvider.get());
    }

    public static Factory<PendingReadEventsRepository> create(Provider<PendingReadEventsTable> pendingReadEventsTableProvider) {
        return new PendingReadEventsRepository_Factory(pendingReadEventsTableProvider);
    }
}
