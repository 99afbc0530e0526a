/*
 * Wraps MessageThreadsTable so that database failures surface as DatabaseError values. Static
 * writes (saving a remote thread, updating a local one, marking threads read) forward to the
 * shared Companion. The Companion calls the table's static method on a caller-supplied database
 * and rethrows any exception wrapped in the matching DatabaseError. Each instance query builds a
 * deferred RxJava Single that runs the table call on the io scheduler when subscribed. It then
 * passes the chain to f with a Single from the matching DatabaseError.
 */
package com.yandex.dalveto.androidapp.storage.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DatabaseError;
import com.yandex.dalveto.androidapp.resources.messages.MsgFolder;
import com.yandex.dalveto.androidapp.resources.messages.MsgThread;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.messages.MessageThreadsTable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Repository for message threads
 */
@WorkerScope
public final class MessageThreadsRepository {

    /**
     * Shared instance that the static forwarding methods delegate to.
     */
    public static final Companion Companion = new Companion(null);

    private final MessageThreadsTable messageThreadsTable;

    public MessageThreadsRepository(MessageThreadsTable messageThreadsTable) {
        Intrinsics.checkParameterIsNotNull(messageThreadsTable, "messageThreadsTable");
        this.messageThreadsTable = messageThreadsTable;
    }

    public static final void markAsRead(SQLiteDatabase db, List<Long> threadLocalIds) {
        Companion.markAsRead(db, threadLocalIds);
    }

    public static final long saveRemote(SQLiteDatabase db, MsgThread msgThread) {
        return Companion.saveRemote(db, msgThread);
    }

    public static final void updateLocal(SQLiteDatabase db, long localThreadId, MsgThread msgThread) {
        Companion.updateLocal(db, localThreadId, msgThread);
    }

    /**
     * Loads cursor by msg folder and limit. Caller responsible for closing cursor.
     *
     * @param folder msg folder
     * @param limit  limit
     * @return single message threads cursor
     */
    public Single<Cursor> load(final MsgFolder folder, final int limit) {
        Intrinsics.checkParameterIsNotNull(folder, "folder");
        // The folder is checked before the Single is built, so a null folder fails at call time
        // rather than on subscription. The Cursor is opened on the io scheduler only when
        // subscribed, and the subscriber must close it.
        return Single.fromCallable(new Callable<Cursor>() {
            @Override
            public Cursor call() throws Exception {
                return messageThreadsTable.load(folder, limit);
            }
        })
                .subscribeOn(Schedulers.io())
                .f(DatabaseError.LOAD_MESSAGES_ERROR.<Cursor>wrapSingle());
    }

    public Single<Long> loadLastUpdateTs() {
        // Same deferred pattern: the timestamp query runs on subscription on the io scheduler, and
        // the chain is passed to f with LOAD_LAST_MESSAGES_UPDATE_TS_ERROR.wrapSingle().
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return messageThreadsTable.loadLastUpdateTs();
            }
        })
                .subscribeOn(Schedulers.io())
                .f(DatabaseError.LOAD_LAST_MESSAGES_UPDATE_TS_ERROR.<Long>wrapSingle());
    }

    public Single<Long> loadUnreadCount() {
        // The unread count is queried lazily on the io scheduler, paired with
        // LOAD_UNREAD_COUNT_ERROR.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return messageThreadsTable.loadUnreadCount();
            }
        })
                .subscribeOn(Schedulers.io())
                .f(DatabaseError.LOAD_UNREAD_COUNT_ERROR.<Long>wrapSingle());
    }

    public Single<Boolean> markOthersAsRead(final List<String> unreadUids) {
        // The list reference is checked eagerly, before subscription. Its contents go to
        // markOthersAsRead unchanged, and the Boolean that call returns becomes the Single's
        // value.
        Intrinsics.checkParameterIsNotNull(unreadUids, "unreadUids");
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return messageThreadsTable.markOthersAsRead(unreadUids);
            }
        })
                .subscribeOn(Schedulers.io())
                .f(DatabaseError.MARK_OTHERS_AS_READ_ERROR.<Boolean>wrapSingle());
    }

    public static final class Companion {

        private Companion() {
        }

        // Synthetic constructor used for the shared companion instance
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long saveRemote(SQLiteDatabase db, MsgThread msgThread) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            Intrinsics.checkParameterIsNotNull(msgThread, "msgThread");
            // Any exception from saveRemote, checked or not, is wrapped with
            // SAVE_REMOTE_THREAD_ERROR and thrown through rethrow. On success the table's long
            // result is returned as is.
            try {
                return MessageThreadsTable.saveRemote(db, msgThread);
            } catch (java.lang.Exception ex) {
                throw rethrow((Throwable) DatabaseError.SAVE_REMOTE_THREAD_ERROR.wrap(ex));
            }
        }

        public final void updateLocal(SQLiteDatabase db, long localThreadId, MsgThread msgThread) {
            Intrinsics.checkParameterIsNotNull(db, "db"); Intrinsics.checkParameterIsNotNull(msgThread, "msgThread");
            try {
                // Failures are wrapped with UPDATE_LOCAL_THREAD_ERROR; the primitive localThreadId
                // gets no null check.
                MessageThreadsTable.updateLocal(db, localThreadId, msgThread);
            } catch (java.lang.Exception ex) {
                throw rethrow((Throwable) DatabaseError.UPDATE_LOCAL_THREAD_ERROR.wrap(ex));
            }
        }

        public final void markAsRead(SQLiteDatabase db, List<Long> threadLocalIds) {
            Intrinsics.checkParameterIsNotNull(db, "db"); Intrinsics.checkParameterIsNotNull(threadLocalIds, "threadLocalIds");
            try {
                // The whole id list is passed to the table in one call, so a failure yields a
                // single MARK_THREADS_AS_READ_ERROR for the batch.
                MessageThreadsTable.markAsRead(db, threadLocalIds);
            } catch (java.lang.Exception ex) {
                throw rethrow((Throwable) DatabaseError.MARK_THREADS_AS_READ_ERROR.wrap(ex));
            }
        }

        // Throws the given throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erased generic cast: the wrapped throwable is thrown as it is without a throws
            // clause, and the RuntimeException return type only serves to let callers write throw
            // rethrow(...).
            throw (T) thrown;
        }
    }
}
