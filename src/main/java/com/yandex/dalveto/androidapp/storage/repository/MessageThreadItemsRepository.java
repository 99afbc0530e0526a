/*
 * Wraps MessageThreadItemsTable so that failures surface as DatabaseError values. Writes go
 * through static methods that forward to the shared Companion instance. The Companion runs the
 * table's static call on a caller-supplied database and turns any exception into the matching
 * DatabaseError before rethrowing it. The instance method load instead defers the query into an
 * RxJava Single on the io scheduler.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.messages.MsgThreadItem;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadItemsTable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Repository for message thread items
 */
@WorkerScope
public final class MessageThreadItemsRepository {

    /**
     * Single shared instance behind the static forwarding methods.
     */
    public static final Companion Companion = new Companion(null);

    private final MessageThreadItemsTable messageThreadItemsTable;

    public MessageThreadItemsRepository(MessageThreadItemsTable messageThreadItemsTable) {
        // Rejects a null table at construction time, using Kotlin's runtime check.
        Intrinsics.checkParameterIsNotNull(messageThreadItemsTable, "messageThreadItemsTable");
        this.messageThreadItemsTable = messageThreadItemsTable;
    }

    public static final long insert(SQLiteDatabase db, long localThreadId, MsgThreadItem item, boolean synced) {
        return Companion.insert(db, localThreadId, item, synced);
    }

    public static final void replaceSynced(SQLiteDatabase db, long localThreadId, List<? extends MsgThreadItem> msgThreadItems) {
        Companion.replaceSynced(db, localThreadId, msgThreadItems);
    }

    public static final void updateSyncStatus(SQLiteDatabase db, long itemId, boolean synced) {
        Companion.updateSyncStatus(db, itemId, synced);
    }

    /**
     * Loads cursor by local thread id. Caller responsible for closing cursor.
     *
     * @param localThreadId thread identifier in app
     * @return single message thread items cursor
     */
    public Single<Cursor> load(final long localThreadId) {
        // fromCallable defers the query until subscription, so calling load alone does not touch
        // the database. subscribeOn moves that work to the io scheduler, and failures go to
        // onErrorResumeNext with the Single built by LOAD_THREAD_ITEMS_ERROR.wrapSingle().
        return Single.fromCallable(new Callable<Cursor>() {
            @Override
            public Cursor call() throws Exception {
                return messageThreadItemsTable.load(localThreadId);
            }
        })
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(DatabaseError.LOAD_THREAD_ITEMS_ERROR.<Cursor>wrapSingle());
    }

    public static final class Companion {

        private Companion() {
        }

        // Synthetic constructor used for the shared companion instance
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only db and item are checked for null; the primitive thread id and flag need no check.
         */
        public final long insert(SQLiteDatabase db, long localThreadId, MsgThreadItem item, boolean synced) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            Intrinsics.checkParameterIsNotNull(item, "item");
            try {
                return MessageThreadItemsTable.insert(db, localThreadId, item, synced);
            } catch (java.lang.Exception ex) {
                // Any exception from the table call, unchecked ones included, is wrapped with
                // INSERT_THREAD_ITEM_ERROR. Writing throw in front of rethrow lets the compiler
                // treat the catch block as exiting without a return value.
                throw rethrow((Throwable) DatabaseError.INSERT_THREAD_ITEM_ERROR.wrap(ex));
            }
        }

        public final void updateSyncStatus(SQLiteDatabase db, long itemId, boolean synced) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            try {
                MessageThreadItemsTable.updateSyncStatus(db, itemId, synced);
            } catch (java.lang.Exception ex) {
                throw rethrow((Throwable) DatabaseError.UPDATE_THREAD_ITEMS_STATE_ERROR.wrap(ex));
            }
        }

        /**
         * Follows the same pattern as insert: both references are checked for null, and a failure
         * of the table's replace is wrapped with REPLACE_SYNCED_THREAD_ITEMS_ERROR.
         */
        public final void replaceSynced(SQLiteDatabase db, long localThreadId, List<? extends MsgThreadItem> msgThreadItems) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            Intrinsics.checkParameterIsNotNull(msgThreadItems, "msgThreadItems");
            try {
                MessageThreadItemsTable.replaceSynced(db, localThreadId, (List) msgThreadItems);
            } catch (java.lang.Exception ex) {
                throw rethrow((Throwable) DatabaseError.REPLACE_SYNCED_THREAD_ITEMS_ERROR.wrap(ex));
            }
        }

        // Throws the given throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates unchanged
            // as if it were unchecked, and the declared RuntimeException return is never produced.
            throw (T) thrown;
        }
    }
}
