/*
 * Computes the expiry cutoff as the storage clock's current time minus 31 days in milliseconds.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

final class ExpirationTimestampCallable<V> implements Callable<Long> {
    @Override
    public Long call() {
        // Example: now() = 3,000,000,000 gives 3,000,000,000 − 2,678,400,000 = 321,600,000.
        return this.owner.storage.dateTimeProvider.now() - TimeUnit.DAYS.toMillis(31L);
    }

    ExpirationTimestampCallable(TruncateCompletableSupplier owner) {
        this.owner = owner;
    }

    TruncateCompletableSupplier owner;
}
