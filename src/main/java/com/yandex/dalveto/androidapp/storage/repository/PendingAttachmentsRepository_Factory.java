/*
 * Supplies PendingAttachmentsRepository objects to Dagger by pairing a stored Provider of
 * PendingAttachmentsTable with the repository constructor; create only wraps the provider, and
 * each get resolves a table and builds a fresh repository.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import dagger.internal.Factory;

import com.yandex.dalveto.androidapp.storage.PendingAttachmentsTable;

import javax.inject.Provider;

public final class PendingAttachmentsRepository_Factory implements Factory<PendingAttachmentsRepository> {
    private final Provider<PendingAttachmentsTable> pendingAttachmentsTableProvider;

    public PendingAttachmentsRepository_Factory(Provider<PendingAttachmentsTable> pendingAttachmentsTableProvider) {
        this.pendingAttachmentsTableProvider = pendingAttachmentsTableProvider;
    }

    @Override // Provider
    public PendingAttachmentsRepository get() {
        // No instance is kept here, so two get calls return two distinct repositories, each built
        // around whatever table the provider hands back at that moment.
        return new PendingAttachmentsRepository(this.pendingAttachmentsTableProvider.get());
    }

    public static Factory<PendingAttachmentsRepository> create(Provider<PendingAttachmentsTable> pendingAttachmentsTableProvider) {
        return new PendingAttachmentsRepository_Factory(pendingAttachmentsTableProvider);
    }
}
