package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.messages.PendingReadEventsTable;

import javax.a.a_2;

/**
 * The provider is kept unresolved and is queried on each get(). Each call builds a new
 * PendingReadEventsRepository around the table returned at that time.
 */
public final class PendingReadEventsRepository_Factory implements b_2<PendingReadEventsRepository> {
    private final a_2<PendingReadEventsTable> pendingReadEventsTableProvider;

    public PendingReadEventsRepository_Factory(a_2<PendingReadEventsTable> pendingReadEventsTableProvider) {
        this.pendingReadEventsTableProvider = pendingReadEventsTableProvider;
    }

    @Override // javax.a.a_2
    public PendingReadEventsRepository get() {
        return new PendingReadEventsRepository(this.pendingReadEventsTableProvider.get());
    }

    public static b_2<PendingReadEventsRepository> create(a_2<PendingReadEventsTable> pendingReadEventsTableProvider) {
        return new PendingReadEventsRepository_Factory(pendingReadEventsTableProvider);
    }
}
