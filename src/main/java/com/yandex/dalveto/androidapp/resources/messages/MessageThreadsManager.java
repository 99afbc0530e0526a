/*
 * Keeps message threads in the local database in step with the server. syncAll chains four steps:
 * pulling threads updated since the last stored timestamp, pushing pending read events, pushing
 * pending new threads and pushing pending messages. Each step's change flag is ORed into one
 * AtomicBoolean, which becomes the final result. The local creation methods insert threads and
 * messages inside database transactions and record pending-info rows; the sync methods later
 * submit those rows and overwrite the local copies with the server's threads. The static helpers
 * take an open SQLiteDatabase, so a caller can combine them inside its own transaction.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yandex.dalveto.androidapp.messages.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.collections.ReadThreadIds;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.repository.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.storage.repository.MessageThreadsRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingMessageThreadsInfoRepository;
import com.yandex.dalveto.androidapp.storage.repository.PendingReadEventsRepository;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@WorkerScope
public class MessageThreadsManager {

    private final DbTransactions dbTransactions;
    private final MessagesAPIRequests messagesAPIRequests;

    private final MessageThreadsRepository messageThreadsRepository;
    private final MessageThreadItemsRepository messageThreadItemsRepository;
    private final PendingMessageThreadsInfoRepository pendingMessageThreadsInfoRepository;
    private final PendingReadEventsRepository pendingReadEventsRepository;

    MessageThreadsManager(
            final MessagesAPIRequests messagesAPIRequests,
            final MessageThreadsRepository messageThreadsRepository,
            final PendingReadEventsRepository pendingReadEventsRepository,
            final MessageThreadItemsRepository messageThreadItemsRepository,
            final PendingMessageThreadsInfoRepository pendingMessageThreadsInfoRepository,
            final DbTransactions dbTransactions
    ) {
        this.messagesAPIRequests = messagesAPIRequests;
        this.messageThreadsRepository = messageThreadsRepository;
        this.pendingReadEventsRepository = pendingReadEventsRepository;
        this.messageThreadItemsRepository = messageThreadItemsRepository;
        this.pendingMessageThreadsInfoRepository = pendingMessageThreadsInfoRepository;
        this.dbTransactions = dbTransactions;
    }

    public Single<Cursor> loadThreads(final MsgFolder inbox, final int limit) {
        return messageThreadsRepository.load(inbox, limit);
    }

    public Single<Cursor> loadItemsRx(final long threadId) {
        return messageThreadItemsRepository.load(threadId);
    }

    public Single<Boolean> syncPendingItemsToServer() {
        return pendingMessageThreadsInfoRepository
                .loadPendingThreadItems()
                .e(pendingItems -> {
                    // Pending items are submitted one at a time on the calling thread. The result
                    // only tells whether any pending item existed, not how many were sent.
                    for (final MsgThreadItem pendingItem : pendingItems) {
                        syncThreadItemToServer(pendingItem);
                    }
                    return !pendingItems.isEmpty();
                });
    }

    /**
     * Marking the item synced, the server request and saving the returned thread all run inside
     * one inTransactionWithResult call, so the local writes for an item are grouped with its
     * submission.
     */
    private MsgThread syncThreadItemToServer(final MsgThreadItem pendingItem) {
        return dbTransactions.inTransactionWithResult(database -> {
            MessageThreadItemsRepository.updateSyncStatus(database, pendingItem.getItemLocalId(), true);
            final MsgThread thread = submitThreadItemToServer(pendingItem);
            saveLocally(database, thread);
            return thread;
        });
    }

    private MsgThread submitToServer(final PendingMsgThread pendingMsgThread) {
        return messagesAPIRequests.submitToServer(pendingMsgThread).b();
    }

    public Single<Boolean> syncPendingThreadsToServer() {
        return pendingMessageThreadsInfoRepository
                .loadLocalPendingThreads()
                .e(pendingThreads -> {
                    // Same pattern as the pending items: each thread is sent in turn, and the
                    // result is true whenever the pending list was non-empty.
                    for (final PendingMsgThread pendingThread : pendingThreads) {
                        syncToServer(pendingThread);
                    }
                    return !pendingThreads.isEmpty();
                });
    }

    private Single<Boolean> syncToLocalStorage() {
        // Starts from the stored last-update timestamp, passes it to fetchUpdatedThreadsInfo and
        // hands that info to updateThreadsInStorage.
        return messageThreadsRepository
                .loadLastUpdateTs()
                .a(messagesAPIRequests::fetchUpdatedThreadsInfo)
                .a(this::updateThreadsInStorage);
    }

    private MsgThread submitThreadItemToServer(final MsgThreadItem threadItem) {
        return messagesAPIRequests.submitThreadItemToServer(threadItem.getRemoteThreadId(), threadItem.getTextObject()).b();
    }

    private Single<Boolean> updateThreadsInStorage(final UpdatedThreadsInfo updateTime) {
        // The threads are saved first, then the server's unread ids are converted to uids for
        // markOthersAsRead. The result is true if either step reported a change.
        final boolean result = saveRemoteThreads(updateTime.getUpdatedThreads());
        return markOthersAsRead(MsgThreadIds.toUids(updateTime.getUnreadIds())).e(markedAsRead ->
                result || markedAsRead
        );
    }

    private boolean saveRemoteThreads(final List<MsgThread> threads) {
        // Pending read events are only rechecked when at least one thread was saved, and this
        // happens in the same transaction so it sees the new thread timestamps.
        return dbTransactions.inTransactionWithResult(db -> {
            final boolean result = saveRemoteThreads(db, threads);
            if (result) {
                updateReadEventsWithNewThreads(db);
            }
            return result;
        });
    }

    /**
     * Splits pending read events. An event counts as local when its thread is already read, or
     * when it was read locally at or after the thread's last update; those threads are marked
     * read. The other events were recorded before the thread's latest update, so they are deleted
     * and the thread keeps its stored state. Example: a thread not read, localReadTs 100 and
     * threadUpdateTs 150 lands in the second list and its event is deleted.
     */
    private static void updateReadEventsWithNewThreads(final SQLiteDatabase db) {
        final List<ReadEvent> localEvents = new ArrayList<>();
        final List<ReadEvent> remoteEvents = new ArrayList<>();
        final List<ReadEvent> readEvents = PendingReadEventsRepository.load(db);
        for (final ReadEvent readEvent : readEvents) {
            if (readEvent.getThreadIsRead() || readEvent.getLocalReadTs() >= readEvent.getThreadUpdateTs()) {
                localEvents.add(readEvent);
            } else {
                remoteEvents.add(readEvent);
            }
        }
        MessageThreadsRepository.markAsRead(db, ReadEvent.toThreadLocalIds(localEvents));
        PendingReadEventsRepository.delete(db, ReadEvent.toLocalIds(remoteEvents));
    }

    private boolean saveRemoteThreads(final SQLiteDatabase db, final Collection<MsgThread> threads) {
        // setTransactionSuccessful is reached only after every save, so if any save throws,
        // endTransaction runs without it and Android rolls the transaction back.
        db.beginTransaction();
        try {
            for (final MsgThread thread : threads) {
                saveLocally(db, thread);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The return value reports whether the input was non-empty, not whether any row actually
        // changed.
        return !threads.isEmpty();
    }

    private void syncToServer(final PendingMsgThread pendingThread) {
        // Inside one transaction block, the pending-info row is deleted and the head item marked
        // synced before the request. After the request, the local thread row is updated in place
        // with the server's thread, keeping its local id, and its items are replaced with the
        // server's messages.
        dbTransactions.inTransactionWithoutResult(db -> {
            final long pendingThreadLocalId = pendingThread.getLocalThreadId();
            final long pendingInfoId = pendingThread.getLocalPendingInfoId();
            final long firstItemId = pendingThread.getLocalHeadItemId();
            PendingMessageThreadsInfoRepository.delete(db, pendingInfoId);
            MessageThreadItemsRepository.updateSyncStatus(db, firstItemId, true);
            final MsgThread thread = submitToServer(pendingThread);
            MessageThreadsRepository.updateLocal(db, pendingThreadLocalId, thread);
            final long threadLocalId = pendingThreadLocalId;
            MessageThreadItemsRepository.replaceSynced(db, threadLocalId, thread.getMessages());
        });
    }

    public Single<Boolean> syncAll() {
        // An AtomicBoolean serves as a mutable holder that the lambdas can capture. Example: the
        // fetch step gives false, read events give true and both pending steps give false, so the
        // result is true.
        final AtomicBoolean hasChanges = new AtomicBoolean();
        return syncToLocalStorage()
                .b((Consumer<Boolean>) hasChanged -> {
                    hasChanges.set(hasChanges.get() || hasChanged);
                })
                .a((Function<Boolean, SingleSource<Boolean>>) fetchChanged -> syncReadEventsToServer())
                .b((Consumer<Boolean>) hasChanged -> {
                    hasChanges.set(hasChanges.get() || hasChanged);
                })
                .a((Function<Boolean, SingleSource<Boolean>>) changed -> syncPendingThreadsToServer())
                .b((Consumer<Boolean>) hasChanged -> {
                    hasChanges.set(hasChanges.get() || hasChanged);
                })
                .a((Function<Boolean, SingleSource<Boolean>>) changed -> syncPendingItemsToServer())
                .b((Consumer<Boolean>) hasSentChanges -> {
                    hasChanges.set(hasChanges.get() || hasSentChanges);
                })
                .e(hasSentChanges -> hasChanges.get());
    }

    public Single<Boolean> markOthersAsRead(final List<String> uids) {
        return messageThreadsRepository.markOthersAsRead(uids);
    }

    public Single<Boolean> syncReadEventsToServer() {
        return pendingReadEventsRepository
                .loadActualReadEvents()
                .a((Function<List<ReadEvent>, SingleSource<? extends Boolean>>) readEvents ->
                        Single.fromCallable(() -> ReadThreadIds.of(ReadEvent.toThreadRemoteIds(readEvents)))
                                .subscribeOn(Schedulers.io())
                                .a(messagesAPIRequests::submitReadEventsToServer)
                                .d(ignored -> removeFromStorage(readEvents))
                                .a(Single.just(!readEvents.isEmpty())));
    }

    private Completable removeFromStorage(final List<ReadEvent> readEvents) {
        return pendingReadEventsRepository.delete(ReadEvent.toLocalIds(readEvents));
    }

    private void saveLocally(final SQLiteDatabase db, final MsgThread thread) {
        // saveRemote returns the thread's local id, which keys the replacement of that thread's
        // synced items with the server's messages.
        final long threadLocalId = MessageThreadsRepository.saveRemote(db, thread);
        MessageThreadItemsRepository.replaceSynced(db, threadLocalId, thread.getMessages());
    }

    public Single<Long> fetchUnreadCountLocally() {
        return messageThreadsRepository.loadUnreadCount();
    }

    public Single<MsgThreadItem> createMessageLocallyAsync(final long threadId, final MsgThreadItem threadItem) {
        // subscribeOn(Schedulers.io()) keeps the transactional insert off the caller's thread.
        return aa
                .c(() -> createThreadMessageLocally(threadId, threadItem))
                .subscribeOn(Schedulers.io());
    }

    MsgThreadItem createThreadMessageLocally(final long localThreadId, final MsgThreadItem item) {
        return dbTransactions.inTransactionWithResult(db -> createThreadMessageLocally(db, localThreadId, item));
    }

    /**
     * Inserts the item and writes the new local thread and item ids back into the same object,
     * which is then returned. Callers must use that object, not a copy, to see the ids.
     */
    public static MsgThreadItem createThreadMessageLocally(final SQLiteDatabase db, final long localThreadId, final MsgThreadItem item) {
        final long localItemId = MessageThreadItemsRepository.insert(db, localThreadId, item, false);
        item.setLocalThreadId(localThreadId);
        item.setLocalItemId(localItemId);
        return item;
    }

    public Single<Boolean> markAsReadLocallyAsync(final MsgThread thread) {
        return Single.just(thread.isRead())
                .subscribeOn(Schedulers.io())
                .a((Predicate<Boolean>) Boolean::booleanValue)
                .a(markAsReadLocally(thread));
    }

    private Single<Boolean> markAsReadLocally(final MsgThread thread) {
        // A pending read event is created with the thread's local id and timestamp. The in-memory
        // thread is then flagged read and true is emitted, so the next read-event sync can report
        // it to the server.
        return pendingReadEventsRepository
                .createPendingReadEvent(
                        thread.getLocalThreadId(),
                        thread.getTimestamp()
                )
                .c()
                .b(() -> thread.setRead(true))
                .a(Single.just(true));
    }

    public Single<Long> createTaskThreadLocallyAsync(final TaskMessageData data, final String title, final String senderName, final String senderId) {
        // The value emitted is whatever PendingMessageThreadsInfoRepository.insert returns for the
        // pending-info row, not the local thread id.
        return aa
                .c(() -> createTaskThreadLocally(data, title, senderName, senderId))
                .subscribeOn(Schedulers.io());
    }

    private long createTaskThreadLocally(final TaskMessageData data, final String title, final String senderName, final String senderId) {
        // The thread, its head message and its pending info are created in one transaction block.
        // The pending info stores the thread and head item ids that syncToServer later uses to
        // delete it and to mark the head item synced.
        return dbTransactions.inTransactionWithResult(db -> {
            final long localThreadId = createLocalThread(db, senderId, data);
            final MsgThreadItem headItem = createHeadItem(db, localThreadId, title, senderName, senderId);
            return createPendingInfo(db, localThreadId, headItem.getItemLocalId(), data);
        });
    }

    private static long createLocalThread(final SQLiteDatabase db, final String senderId, final TaskMessageData data) {
        // The thread is written through saveRemote with two null arguments and the current time,
        // and placed in the OUTBOX folder. It carries a one-key object mapping the sender id to
        // the task title and a one-element interlocutor array holding the requester.
        return MessageThreadsRepository.saveRemote(db, new MsgThread(
                null,
                null,
                true,
                false,
                System.currentTimeMillis(),
                true,
                MsgThreadType.MESSAGE,
                JSONUtils.singletonObject(senderId, data.getTitle()),
                JSONUtils.singletonArray(MsgInterlocutor.requesterInterlocutor(senderId, data.getRequesterName())),
                JSONUtils.singletonArray(MsgFolder.OUTBOX.name())
        ));
    }

    private static long createPendingInfo(final SQLiteDatabase db, final long localThreadId, final long firstItemId, final TaskMessageData data) {
        // The recipient list is a one-element "recipient_ids" array holding the requester's id,
        // stored together with the assignment id.
        return PendingMessageThreadsInfoRepository.insert(db,
                localThreadId,
                firstItemId,
                JSONUtils.singletonObject(
                        "recipient_ids",
                        JSONUtils.singletonArray(data.getRequesterId())
                ),
                data.getAssignmentId()
        );
    }

    private static MsgThreadItem createHeadItem(final SQLiteDatabase db, final long localThreadId, final String title, final String senderName, final String senderId) {
        return createTaskMessageLocally(db, localThreadId, title, senderName, senderId);
    }

    public static MsgThreadItem createTaskMessageLocally(final SQLiteDatabase db, final long localThreadId, final String title, final String senderName, final String senderId) {
        // The message is stamped with the current time, its body maps the sender id to the title,
        // and it is attributed to the sender as the local user. It is then stored through
        // createThreadMessageLocally, so its local ids are set on return.
        final MsgThreadItem message = new MsgThreadItem(
                System.currentTimeMillis(),
                JSONUtils.singletonObject(
                        senderId,
                        title
                ),
                MsgInterlocutor.myselfInterlocutor(senderId, senderName)
        );
        return createThreadMessageLocally(db, localThreadId, message);
    }

}
