/*
 * Consumer of the expiry cutoff that deletes storage rows older than it, reaching the DAO through
 * the owning supplier's storage.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import io.reactivex.functions.Consumer;

final class DeleteExpiredConsumer<T> implements Consumer<Long> {
    @Override
    public final void accept(Long expirationTimestamp) {
        WebViewLocalStorageDao dao = this.owner.storage.dao;
        dao.delete(expirationTimestamp);
    }

    DeleteExpiredConsumer(TruncateCompletableSupplier owner) {
        this.owner = owner;
    }

    TruncateCompletableSupplier owner;
}
