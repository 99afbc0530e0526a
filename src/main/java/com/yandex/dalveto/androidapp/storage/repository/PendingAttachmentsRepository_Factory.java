package com.yandex.dalveto.androidapp.storage.repository;

import b.a.b_2;

import com.yandex.dalveto.androidapp.storage.PendingAttachmentsTable;

import javax.a.a_2;

/**
 * Each get() builds a new PendingAttachmentsRepository instead of caching one.
 */
public final class PendingAttachmentsRepository_Factory implements b_2<PendingAttachmentsRepository> {
    private final a_2<PendingAttachmentsTable> pendingAttachmentsTableProvider;

    public PendingAttachmentsRepository_Factory(a_2<PendingAttachmentsTable> pendingAttachmentsTableProvider) {
        this.pendingAttachmentsTableProvider = pendingAttachmentsTableProvider;
    }

    @Override // javax.a.a_2
    public PendingAttachmentsRepository get() {
        // The provider is asked for a table only here, so a table is obtained on every get() call,
        // not when the factory is constructed.
        return new PendingAttachmentsRepository(this.pendingAttachmentsTableProvider.get());
    }

    public static b_2<PendingAttachmentsRepository> create(a_2<PendingAttachmentsTable> pendingAttachmentsTableProvider) {
        return new PendingAttachmentsRepository_Factory(pendingAttachmentsTableProvider);
    }
}
