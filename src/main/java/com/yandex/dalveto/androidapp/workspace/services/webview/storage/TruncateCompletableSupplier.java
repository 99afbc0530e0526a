/*
 * Kotlin lazy initializer for a WebViewKeyValueStorage's purge Completable; the storage calls it
 * once, on first use.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TruncateCompletableSupplier extends Lambda<Completable> implements Function0<Completable> {
    // Deletes entries older than the storage lifetime.
    @SuppressWarnings("unchecked")
    @Override
    public final Completable invoke() {
        // Computes the cutoff on the io scheduler, deletes expired rows as a side effect, then
        // drops the value so only completion or error reaches the subscriber.
        return Single.fromCallable(new ExpirationTimestampCallable(this)).subscribeOn(Schedulers.io()).doOnSuccess(new DeleteExpiredConsumer(this)).ignoreElement().L().m();
    }

    TruncateCompletableSupplier(WebViewKeyValueStorage storage) {
        // Arity 0, matching Function0.
        super(0);
        this.storage = storage;
    }

    WebViewKeyValueStorage storage;
}
