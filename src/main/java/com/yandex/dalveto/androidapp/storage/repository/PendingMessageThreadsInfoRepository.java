/*
 * Wraps PendingMessageThreadsInfoTable so callers can read pending message threads as RxJava
 * Singles and can insert or delete them on an SQLiteDatabase they supply. The two instance loaders
 * defer the table call until subscription, run it on the IO scheduler and route any failure
 * through a DatabaseError-specific wrapper. The static delete and insert forward to Companion,
 * which calls the table's static methods directly on the calling thread and turns any exception
 * into a DatabaseError-wrapped throwable.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.messages.MsgThreadItem;
import com.yandex.dalveto.androidapp.resources.messages.PendingMsgThread;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.messages.PendingMessageThreadsInfoTable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

@WorkerScope
public final class PendingMessageThreadsInfoRepository {
    /**
     * Single shared helper behind the static methods; its constructor ignores the marker argument,
     * so passing null is fine.
     */
    public static final Companion Companion = new Companion(null);
    private final PendingMessageThreadsInfoTable table;

    public PendingMessageThreadsInfoRepository(PendingMessageThreadsInfoTable pendingMessageThreadsInfoTable) {
        Intrinsics.checkParameterIsNotNull(pendingMessageThreadsInfoTable, "table");
        this.table = pendingMessageThreadsInfoTable;
    }

    /**
     * Runs synchronously on the caller's thread with the caller's db; unlike the instance loaders,
     * no scheduler is involved.
     */
    public static final void delete(SQLiteDatabase db, long localId) {
        Companion.delete(db, localId);
    }

    public static final long insert(SQLiteDatabase db, long first, long second, JSONObject recipients, String text) {
        return Companion.insert(db, first, second, recipients, text);
    }

    public final Single<List<MsgThreadItem>> loadPendingThreadItems() {
        // Nothing touches the table until a subscriber arrives, and each new subscription repeats
        // the query on an IO thread.
        return Single.fromCallable((Callable) new Callable<List<MsgThreadItem>>() {
            @Override
            public List<MsgThreadItem> call() {
                return table.loadPendingThreadItems();
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.LOAD_PENDING_THREAD_ITEMS_ERROR.wrapSingle());
    }

    public final Single<List<PendingMsgThread>> loadLocalPendingThreads() {
        return Single.fromCallable((Callable) new Callable<List<PendingMsgThread>>() {
            @Override
            public List<PendingMsgThread> call() {
                return table.loadLocalPendingThreads();
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(DatabaseError.LOAD_LOCAL_PENDING_THREADS_ERROR.wrapSingle());
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void delete(SQLiteDatabase db, long localId) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            try {
                PendingMessageThreadsInfoTable.delete(db, localId);
            } catch (Exception e) {
                // Wrapping through this DatabaseError entry lets callers tell a failed delete from
                // a failed insert; the leading throw only satisfies the compiler, since rethrow
                // never returns normally.
                throw rethrow(DatabaseError.DELETE_PENDING_THREAD_ERROR.wrap((Throwable) e));
            }
        }

        /**
         * Returns whatever id the table's insert returns; db and recipients must be non-null,
         * while text is not checked.
         */
        public final long insert(SQLiteDatabase db, long first, long second, JSONObject recipients, String text) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            Intrinsics.checkParameterIsNotNull(recipients, "recipients");
            try {
                return PendingMessageThreadsInfoTable.insert(db, first, second, recipients, text);
            } catch (Exception e) {
                throw rethrow(DatabaseError.INSERT_PENDING_THREAD_ERROR.wrap((Throwable) e));
            }
        }

        // Rethrows the given throwable without declaring it as checked.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable, checked or not,
            // propagates unchanged.
            throw (T) thrown;
        }
    }
}
