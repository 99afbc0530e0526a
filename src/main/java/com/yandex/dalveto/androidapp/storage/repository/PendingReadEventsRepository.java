/*
 * Exposes PendingReadEventsTable as RxJava operations for loading, deleting and creating pending
 * read events, plus static load and delete that work on an SQLiteDatabase the caller supplies.
 * Instance methods defer the table call until subscription, run it on the IO scheduler and pass
 * failures to a DatabaseError-specific wrapper, so nothing happens if the result is never
 * subscribed. The static pair forwards through Companion, which calls the table's static methods
 * synchronously and rethrows failures wrapped in DatabaseError.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.messages.ReadEvent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.messages.PendingReadEventsTable;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.functions.Action;

@WorkerScope
public final class PendingReadEventsRepository {
    /**
     * Shared helper backing the static methods; the marker argument is ignored, so null works.
     */
    public static final Companion Companion = new Companion(null);
    private final PendingReadEventsTable pendingReadEventsTable;

    public PendingReadEventsRepository(PendingReadEventsTable pendingReadEventsTable) {
        Intrinsics.checkParameterIsNotNull(pendingReadEventsTable, "pendingReadEventsTable");
        this.pendingReadEventsTable = pendingReadEventsTable;
    }

    public static final void delete(SQLiteDatabase db, List<Long> localIds) {
        Companion.delete(db, localIds);
    }

    /**
     * Returns the table's list typed as Iterable, read synchronously on the calling thread.
     */
    public static final Iterable<ReadEvent> load(SQLiteDatabase db) {
        return Companion.load(db);
    }

    public final Single<List<ReadEvent>> loadActualReadEvents() {
        return Single.fromCallable((Callable) new Callable<List<ReadEvent>>() {
            @Override
            public List<ReadEvent> call() {
                return pendingReadEventsTable.load();
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.LOAD_READ_EVENTS_ERROR.wrapSingle());
    }

    /**
     * The list reference is captured, so changes the caller makes to it before the action runs are
     * seen by the delete.
     */
    public final Completable delete(final List<Long> localIds) {
        Intrinsics.checkParameterIsNotNull(localIds, "localIds");
        return Completable.fromAction((Action) new Action() {
            @Override
            public void run() {
                pendingReadEventsTable.delete(localIds);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.DELETE_READ_EVENTS_ERROR.wrapCompletable());
    }

    /**
     * Emits whatever Long createPendingReadEvent returns for the given thread id and read
     * timestamp; both values are captured when the Single is built.
     */
    public final Single<Long> createPendingReadEvent(final long threadLocalId, final long readTs) {
        return Single.fromCallable((Callable) new Callable<Long>() {
            @Override
            public Long call() {
                return pendingReadEventsTable.createPendingReadEvent(threadLocalId, readTs);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.CREATE_PENDING_READ_EVENT_ERROR.wrapSingle());
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Iterable<ReadEvent> load(SQLiteDatabase db) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            try {
                List<ReadEvent> readEvents = PendingReadEventsTable.load(db);
                // Guards against the table method returning null; being inside the try, that
                // failure is caught below and wrapped like any other load error.
                Intrinsics.checkExpressionValueIsNotNull((Object) readEvents, "PendingReadEventsTable.load(db)");
                return (Iterable) readEvents;
            } catch (Exception e) {
                // The throw keeps the compiler satisfied; rethrow itself throws the wrapped error.
                throw rethrow(DatabaseError.LOAD_READ_EVENTS__ERROR.wrap((Throwable) e));
            }
        }

        public final void delete(SQLiteDatabase db, List<Long> localIds) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            Intrinsics.checkParameterIsNotNull(localIds, "localIds");
            try {
                PendingReadEventsTable.delete(db, localIds);
            } catch (Exception e) {
                // Same pattern as load: any exception from the table, including a runtime one,
                // leaves as the DatabaseError-wrapped throwable.
                throw rethrow(DatabaseError.DELETE_READ_EVENTS__ERROR.wrap((Throwable) e));
            }
        }

        // Rethrows the given throwable without declaring it as checked.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure makes the cast a no-op, so the throwable passes through unchanged.
            throw (T) thrown;
        }
    }
}
