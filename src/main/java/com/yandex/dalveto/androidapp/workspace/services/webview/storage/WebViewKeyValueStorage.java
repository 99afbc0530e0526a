/*
 * Stores string values by key in a Room table, stamping each write with the current time from
 * DateTimeProvider. Each operation returns a deferred Rx source whose database work runs on the io
 * scheduler once subscribed. put first chains a purge Completable, built once per instance through
 * a Kotlin lazy delegate, that removes rows older than 31 days, then upserts the new row.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.storage;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.os.DateTimeProvider;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewKeyValueStorage implements KeyValueStorage {

    private static final long LIFETIME_DAYS = 31;

    final WebViewLocalStorageDao dao;
    final DateTimeProvider dateTimeProvider;

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public Maybe<String> get(@NonNull final String key) {
        return Maybe.fromCallable(new Callable<String>() {
            @Override
            public final String call() {
                // The DAO returns null for a missing key, and Maybe.fromCallable turns null into
                // an empty completion rather than an error.
                return WebViewKeyValueStorage.this.dao.select(key);
            }
        }).subscribeOn(Schedulers.io());
    }

    @NonNull
    @Override
    public Completable put(@NonNull final String key, @NonNull final String value) {
        // The purge runs before the write, so the new row, stamped with the current time, is never
        // removed by that same purge.
        return getTruncateCompletable()
                .andThen(Single.fromCallable(new Callable<WebViewLocalStorageEntity>() {
                    @Override
                    public final WebViewLocalStorageEntity call() {
                        // The timestamp is read at subscription time, not when put is called.
                        return new WebViewLocalStorageEntity(key, value, WebViewKeyValueStorage.this.dateTimeProvider.now());
                    }
                })
                .subscribeOn(Schedulers.io()).doOnSuccess(new Consumer<WebViewLocalStorageEntity>() {
                    @Override
                    public final void accept(WebViewLocalStorageEntity it) {
                        WebViewLocalStorageDao dao = WebViewKeyValueStorage.this.dao;
                        // Upsert replaces a conflicting row, so rewriting a key refreshes its
                        // timestamp and resets its expiry.
                        dao.upsert(it);
                    }
                })
                .ignoreElement());
    }

    @NonNull
    @Override
    public Completable delete(@NonNull final String key) {
        return Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Deleting a key that has no row affects nothing and still completes normally.
                WebViewKeyValueStorage.this.dao.delete(key);
            }
        }).subscribeOn(Schedulers.io());
    }

    private final Completable getTruncateCompletable() {
        return (Completable) truncateCompletableDelegate.getValue();
    }

    /**
     * Holds the lazily created purge Completable; getTruncateCompletable casts it from the untyped
     * Lazy.
     */
    private final Lazy truncateCompletableDelegate;

    public WebViewKeyValueStorage(@NonNull final WebViewLocalStorageDao dao, @NonNull final DateTimeProvider dateTimeProvider) {
        this.dao = dao;
        this.dateTimeProvider = dateTimeProvider;
        // The supplier runs only on the first getValue, so nothing is built at construction time.
        this.truncateCompletableDelegate = LazyKt.lazy(new TruncateCompletableSupplier(this));
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
