/*
 * Keeps the local message store and the server in step, and creates threads and messages locally
 * before they are sent. Local writes go through DbTransactions callbacks and return the stored
 * entity or id. syncAll runs four steps in a fixed order: it pulls server updates into storage,
 * pushes pending read events, submits locally created threads, then submits pending thread items.
 * The result is true if any step reported a change. Scheduling a background sync records when it
 * last happened in ServiceRepository, so repeated requests within the sync period are skipped
 * unless forced. Server calls inside the sync steps block the thread they run on.
 */
package com.yandex.dalveto.androidapp.messages.interaction.interactors;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadItemsRepository;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsRepository;
import com.yandex.dalveto.androidapp.messages.data.MessagesAPIRequests;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoRepository;
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsRepository;
import com.yandex.dalveto.androidapp.messages.entity.MsgFolder;
import com.yandex.dalveto.androidapp.messages.entity.MsgInterlocutor;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadIds;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadType;
import com.yandex.dalveto.androidapp.messages.entity.PendingMsgThread;
import com.yandex.dalveto.androidapp.messages.entity.ReadEvent;
import com.yandex.dalveto.androidapp.messages.entity.ReadThreadIds;
import com.yandex.dalveto.androidapp.messages.entity.UpdatedThreadsInfo;
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncWork;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.services.ServiceRepository;
import com.yandex.dalveto.androidapp.storage.v2.DbTransactions;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest;
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor;

import analytics.Tracker;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class MessageThreadsInteractorImpl implements MessageThreadsInteractor {

    /**
     * Minimum gap of 180000 ms between non-forced schedules; scheduleMessagesSyncInternal compares
     * the elapsed time against it with a strict greater-than.
     */
    private static final long SYNC_PERIOD = TimeUnit.MINUTES.toMillis(3);
    /**
     * Used both as the unique work name, so that at most one sync request with this name is
     * queued, and as the log prefix.
     */
    private static final String SYNC_TAG = "MessagesSyncWork";

    private final MessagesAPIRequests messagesAPIRequests;
    private final MessageThreadsRepository messageThreadsRepository;
    private final PendingReadEventsRepository pendingReadEventsRepository;
    private final MessageThreadItemsRepository messageThreadItemsRepository;
    private final PendingMessageThreadsInfoRepository pendingMessageThreadsInfoRepository;
    private final ServiceRepository serviceRepository;
    private final WorkRequestsProcessor workRequestsProcessor;
    private final DbTransactions dbTransactions;

    private final DateTimeProvider dateTimeProvider;
    private final LocalizationService localizationService;

    /**
     * Package-private, so instances come from code in this package; every dependency is stored as
     * given, with no null checks.
     */
    MessageThreadsInteractorImpl(MessagesAPIRequests messagesAPIRequests,
                                 MessageThreadsRepository messageThreadsRepository,
                                 PendingReadEventsRepository pendingReadEventsRepository,
                                 MessageThreadItemsRepository messageThreadItemsRepository,
                                 PendingMessageThreadsInfoRepository pendingMessageThreadsInfoRepository,
                                 ServiceRepository serviceRepository,
                                 WorkRequestsProcessor workRequestsProcessor,
                                 DbTransactions dbTransactions,
                                 DateTimeProvider dateTimeProvider,
                                 LocalizationService localizationService) {
        this.messagesAPIRequests = messagesAPIRequests;
        this.messageThreadsRepository = messageThreadsRepository;
        this.pendingReadEventsRepository = pendingReadEventsRepository;
        this.messageThreadItemsRepository = messageThreadItemsRepository;
        this.pendingMessageThreadsInfoRepository = pendingMessageThreadsInfoRepository;
        this.serviceRepository = serviceRepository;
        this.workRequestsProcessor = workRequestsProcessor;
        this.dbTransactions = dbTransactions;
        this.dateTimeProvider = dateTimeProvider;
        this.localizationService = localizationService;
    }

    /**
     * Delegates with cancelActive false, so an already queued or running sync is kept rather than
     * replaced.
     */
    @Override
    public void scheduleMessagesSync(boolean force) {
        scheduleMessagesSync(force, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void scheduleMessagesSync(boolean force, boolean cancelActive) {
        // Runs the check-and-enqueue on the io scheduler and returns at once; callers get no
        // completion signal. Errors are wrapped as MESSAGE_SYNC_SCHEDULE and only reported to
        // Tracker.
        Completable.fromAction(() -> scheduleMessagesSyncInternal(force, cancelActive))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(InteractorError.MESSAGE_SYNC_SCHEDULE.wrapCompletable())
                .subscribe(Functions.EMPTY_ACTION, Tracker::trackError);
    }

    @NonNull
    @Override
    public Single<Boolean> markAsReadLocallyAsync(@NonNull MsgThread thread) {
        // A thread that is already read skips storage and yields true through the filter; an
        // unread one goes through markAsReadLocally, which also yields true. The logged event
        // therefore fires on success in both cases.
        return Single.just(thread.isRead())
                .subscribeOn(Schedulers.io())
                .filter(isRead -> isRead)
                .switchIfEmpty(markAsReadLocally(thread))
                .doOnSuccess(read -> logMarkAsRead(thread, read));
    }

    @Override
    @NonNull
    public Single<MsgThreadItem> createMessageLocallyAsync(long threadId, @NonNull MsgThreadItem message) {
        // Runs the transactional insert on the io scheduler; the emitted item is the same instance
        // that was passed in, with its local ids filled in.
        return Single.fromCallable(() -> createMessageLocallyInternal(threadId, message))
                .subscribeOn(Schedulers.io());
    }

    @Override
    @NonNull
    public Single<Long> createTaskThreadLocallyAsync(@NonNull TaskMessageData taskData,
                                                     @NonNull String initialText,
                                                     @NonNull String myselfUid,
                                                     @NonNull String requesterUid) {
        // Emits the id of the pending-info row created for the new thread, not the local thread
        // id.
        return Single.fromCallable(() -> createTaskThreadLocallyInternal(taskData, initialText, myselfUid, requesterUid))
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    @Override
    public Single loadThreads(@NonNull MsgFolder folder, int limit) {
        return messageThreadsRepository.load(folder, limit);
    }

    @NonNull
    @Override
    public Single loadItemsRx(long threadId) {
        return messageThreadItemsRepository.load(threadId);
    }

    @NonNull
    @Override
    public Single<Integer> fetchUnreadCountLocally() {
        // The repository count is a Long; intValue narrows it, so a count above Integer.MAX_VALUE
        // would wrap.
        return messageThreadsRepository.loadUnreadCount().map(Long::intValue);
    }

    @NonNull
    @Override
    public Single<Boolean> syncAll() {
        // Collects the OR of every step's result across the chain. Each step runs only after the
        // previous one succeeds, and an error in any step ends the chain without running the later
        // steps.
        AtomicBoolean hasChanges = new AtomicBoolean();
        return syncToLocalStorage()
                .doOnSuccess(localChanges -> orSyncFlag(hasChanges, localChanges))
                .flatMap(ignored -> readEventsSyncBody(ignored))
                .doOnSuccess(events -> orSyncFlag(hasChanges, events))
                .flatMap(ignored -> pendingThreadsSyncBody(ignored))
                .doOnSuccess(threads -> orSyncFlag(hasChanges, threads))
                .flatMap(ignored -> pendingItemsSyncBody(ignored))
                .doOnSuccess(items -> orSyncFlag(hasChanges, items))
                .map(ignored -> syncFlagValue(hasChanges, ignored));
    }

    private MsgThreadItem createMessageLocallyInternal(long threadId, @NonNull MsgThreadItem message) throws Exception {
        return createThreadMessageLocally(threadId, message);
    }

    private MsgThreadItem createThreadMessageLocally(long localThreadId, @NonNull MsgThreadItem item) {
        // The insert runs inside one transaction, and the item is returned with its local thread
        // and item ids set.
        return dbTransactions.inTransactionWithResult(db -> createThreadMessageInTransaction(localThreadId, item, db));
    }

    private Long createTaskThreadLocallyInternal(@NonNull TaskMessageData taskData,
                                                 @NonNull String initialText,
                                                 @NonNull String myselfUid,
                                                 @NonNull String requesterUid) throws Exception {
        return createTaskThreadLocally(taskData, initialText, myselfUid, requesterUid);
    }

    private long createTaskThreadLocally(@NonNull TaskMessageData taskData,
                                         @NonNull String initialText,
                                         @NonNull String myselfUid,
                                         @NonNull String requesterUid) {
        // All three inserts for a task thread share one transaction, so they are committed
        // together through the DbTransactions callback.
        return dbTransactions.inTransactionWithResult(db -> createTaskThreadInTransaction(requesterUid, taskData, initialText, myselfUid, db));
    }

    private MsgThreadItem createThreadMessageInTransaction(long localThreadId, @NonNull MsgThreadItem item, SupportSQLiteDatabase db) throws RuntimeException {
        return createThreadMessageLocally(db, localThreadId, item);
    }

    private Long createTaskThreadInTransaction(@NonNull String requesterUid,
                                               @NonNull TaskMessageData taskData,
                                               String initialText,
                                               String myselfUid,
                                               SupportSQLiteDatabase db) throws RuntimeException {
        // The order is required: the head item needs the new local thread id, and the pending info
        // needs both the thread id and the head item's local id. For example, thread 12 and head
        // item 40 lead to a pending-info row that references 12 and 40.
        long localThreadId = createLocalThread(db, requesterUid, taskData);
        MsgThreadItem item = createHeadItem(db, localThreadId, initialText, myselfUid, requesterUid);
        long pendingInfoId = createPendingInfo(db, localThreadId, item.getItemLocalId(), taskData);
        return pendingInfoId;
    }

    private long createLocalThread(SupportSQLiteDatabase db,
                                   String requesterUid,
                                   TaskMessageData taskData) {
        // The current time becomes the new thread's timestamp. The title is stored in an object
        // keyed by requesterUid, and the thread is placed in the OUTBOX folder with the requester
        // as its only interlocutor.
        long timestamp = dateTimeProvider.now();
        return messageThreadsRepository.saveRemote(db, new MsgThread(
                null,
                null,
                true,
                false,
                timestamp,
                true,
                MsgThreadType.MESSAGE,
                JSONUtils.singletonObject(requesterUid, taskData.getTitle()),
                JSONUtils.singletonArray(MsgInterlocutor.requesterInterlocutor(requesterUid, taskData.getRequesterName())),
                JSONUtils.singletonArray(MsgFolder.OUTBOX.name())));
    }

    private long createPendingInfo(SupportSQLiteDatabase db,
                                   long localThreadId,
                                   long localHeadItemId,
                                   TaskMessageData taskData) {
        // Stores the recipients as an object whose "recipient_ids" array holds only the
        // requester's id, together with the assignment id. Sync later reads this row back as a
        // PendingMsgThread.
        long pendingInfoId = pendingMessageThreadsInfoRepository.insert(db, localThreadId, localHeadItemId,
                JSONUtils.singletonObject("recipient_ids", JSONUtils.singletonArray(taskData.getRequesterId())),
                taskData.getAssignmentId());
        return pendingInfoId;
    }

    private MsgThreadItem createHeadItem(SupportSQLiteDatabase db,
                                         long localThreadId,
                                         String initialText,
                                         String myselfUid,
                                         String requesterUid) {
        return createTaskMessageLocally(db, localThreadId, initialText, myselfUid, requesterUid);
    }

    private MsgThreadItem createTaskMessageLocally(SupportSQLiteDatabase db,
                                                   long localThreadId,
                                                   String initialText,
                                                   String myselfUid,
                                                   String requesterUid) {
        // The head message shares the thread's creation moment only approximately, because now()
        // is read a second time here.
        long now = dateTimeProvider.now();
        return createThreadMessageLocally(db, localThreadId, new MsgThreadItem(
                now,
                JSONUtils.singletonObject(requesterUid, initialText),
                MsgInterlocutor.myselfInterlocutor(requesterUid, myselfUid)));
    }

    private MsgThreadItem createThreadMessageLocally(SupportSQLiteDatabase db,
                                                     long localThreadId,
                                                     @NonNull MsgThreadItem item) {
        // The last argument, false, is the flag that the sync steps later move to true for the
        // item with updateSyncStatus. The ids are then set on the item itself, so the caller's
        // object is changed in place.
        long localItemId = messageThreadItemsRepository.insert(db, localThreadId, item, false);
        item.setLocalThreadId(localThreadId);
        item.setLocalItemId(localItemId);
        return item;
    }

    private Single<Boolean> markAsReadLocally(MsgThread thread) {
        // Stores a pending read event that carries the thread's timestamp. Only after that
        // completes is the in-memory thread flagged as read, and then true is emitted. If the
        // insert fails, the thread object stays unread.
        return pendingReadEventsRepository.createPendingReadEvent(thread.getLocalThreadId(), thread.getTimestamp())
                .ignoreElement()
                .doOnComplete(() -> markThreadRead(thread))
                .andThen(Single.just(Boolean.TRUE));
    }

    private static void markThreadRead(MsgThread thread) throws Exception {
        thread.setRead(true);
    }

    private void logMarkAsRead(MsgThread thread, Boolean aBoolean) throws Exception {
        // Reports the name of only the first interlocutor, and a thread with no interlocutors
        // produces no event. The read flag that is passed in is not used.
        List<MsgInterlocutor> interlocutors = thread.getInterlocutors();
        if (!interlocutors.isEmpty()) {
            Tracker.trackEvent("message_read",
                    Collections.singletonMap("interlocutor",
                            interlocutors.get(0).getLocalizedNameForTraking(localizationService)));
        }
    }

    private void scheduleMessagesSyncInternal(boolean force, boolean cancelActive) throws Exception {
        long now = dateTimeProvider.now();
        Long lastScheduled = serviceRepository.getLastMessagesSyncScheduleTs();
        // A missing timestamp means a sync was never scheduled. For example, with the last
        // schedule at 0 and now at 240000, 240000 > 180000 so the sync is scheduled; at now =
        // 180000 it is not, unless force is set.
        boolean requireSchedule = lastScheduled == null
                || (now - lastScheduled) > SYNC_PERIOD;

        if (force || requireSchedule) {
            Timber.d("%s.enqueue", SYNC_TAG);
            OneTimeWorkRequest request = messageSyncRequest();
            // REPLACE cancels a sync with this name that is already queued or running and enqueues
            // the new one; KEEP leaves an existing one in place and drops the new request.
            workRequestsProcessor.enqueueUnique(
                    SYNC_TAG,
                    cancelActive ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP,
                    request);
            // The timestamp is saved whenever a request is handed over, including forced ones, so
            // the next non-forced call measures from this moment.
            serviceRepository.saveLastMessagesSyncScheduleTs(now);
        }
    }

    private OneTimeWorkRequest messageSyncRequest() {
        // The work request is built with a network requirement, so MessagesSyncWork is not started
        // while the device is offline.
        return BackgroundWorkRequest.workRequest(MessagesSyncWork.class)
                .withNetwork()
                .buildOneTimeWork();
    }

    /**
     * Change the flag in AtomicBoolean if one of values is true, leave it as is otherwise
     */
    private static void orSyncFlag(AtomicBoolean flag, Boolean value) throws Exception {
        // Sticky OR: once the flag is true it stays true. For example, step results false, true,
        // false leave it true.
        flag.set(flag.get() || value);
    }

    /**
     * Sync read events; the result of the previous step is ignored
     */
    private SingleSource<Boolean> readEventsSyncBody(Boolean ignored) throws Exception {
        return syncReadEventsToServer();
    }

    /**
     * Sync created threads; the result of the previous step is ignored
     */
    private SingleSource<Boolean> pendingThreadsSyncBody(Boolean ignored) throws Exception {
        return syncPendingThreadsToServer();
    }

    /**
     * Sync new messages; the result of the previous step is ignored
     */
    private SingleSource<Boolean> pendingItemsSyncBody(Boolean ignored) throws Exception {
        return syncPendingItemsToServer();
    }

    /**
     * Reads the flag after the last step, so the result reflects every step that ran.
     */
    private static Boolean syncFlagValue(AtomicBoolean flag, Boolean ignored) throws Exception {
        return flag.get();
    }

    private Single<Boolean> syncPendingItemsToServer() {
        // Each item is pushed on its own, in its own transaction. A failure partway through leaves
        // the earlier items already submitted and saved.
        return pendingMessageThreadsInfoRepository.loadPendingThreadItems()
                .map(items -> syncPendingItemsBatch((List<MsgThreadItem>) items));
    }

    private Boolean syncPendingItemsBatch(List<MsgThreadItem> items) throws Exception {
        for (MsgThreadItem item : items) {
            syncThreadItemToServer(item);
        }
        // Reports a change whenever any pending item was loaded, not according to what the server
        // returned.
        return !items.isEmpty();
    }

    private Single<Boolean> syncPendingThreadsToServer() {
        return pendingMessageThreadsInfoRepository.loadLocalPendingThreads()
                .map(threads -> syncPendingThreadsBatch((List<PendingMsgThread>) threads));
    }

    /**
     * Threads are submitted one at a time in list order; an exception stops the loop and fails the
     * whole sync chain.
     */
    private Boolean syncPendingThreadsBatch(List<PendingMsgThread> threads) throws Exception {
        for (PendingMsgThread thread : threads) {
            syncToServer(thread);
        }
        return !threads.isEmpty();
    }

    private void syncToServer(PendingMsgThread pendingThread) {
        dbTransactions.inTransactionWithoutResult(db -> syncPendingThreadInTransaction(pendingThread, db));
    }

    private void syncPendingThreadInTransaction(PendingMsgThread pendingThread,
                                                SupportSQLiteDatabase db) throws RuntimeException {
        // The pending-info row is removed and the head item is marked synced before the blocking
        // server call, all inside one transaction callback. The server's thread then overwrites
        // the local thread row and replaces its synced items, so the local id stays the same while
        // the content comes from the server.
        long localThreadId = pendingThread.getLocalThreadId();
        long localMetaId = pendingThread.getLocalPendingInfoId();
        long localHeadItemId = pendingThread.getLocalHeadItemId();
        pendingMessageThreadsInfoRepository.delete(db, localMetaId);
        messageThreadItemsRepository.updateSyncStatus(db, localHeadItemId, true);
        MsgThread newThread = submitToServer(pendingThread);
        messageThreadsRepository.updateLocal(db, localThreadId, newThread);
        messageThreadItemsRepository.replaceSynced(db, localThreadId, newThread.getMessages());
    }

    private MsgThread submitToServer(PendingMsgThread pendingThread) {
        // blockingGet waits for the request on the thread that runs the transaction, so the
        // transaction stays open for the whole request.
        return (MsgThread) messagesAPIRequests.submitToServer(pendingThread).blockingGet();
    }

    private void syncThreadItemToServer(MsgThreadItem item) {
        dbTransactions.inTransactionWithResult(db -> syncThreadItemInTransaction(item, db));
    }

    private MsgThread syncThreadItemInTransaction(@NonNull MsgThreadItem item, SupportSQLiteDatabase db) throws RuntimeException {
        // The item is flagged as synced and then sent to its remote thread. The thread that the
        // server returns is stored through saveLocally, the same path used for pulled updates.
        messageThreadItemsRepository.updateSyncStatus(db, item.getItemLocalId(), true);
        MsgThread newThread = submitThreadItemToServer(item);
        saveLocally(db, newThread);
        return newThread;
    }

    private MsgThread submitThreadItemToServer(MsgThreadItem item) {
        return (MsgThread) messagesAPIRequests.submitThreadItemToServer(item.getRemoteThreadId(), item.getTextObject()).blockingGet();
    }

    private Single<Boolean> syncReadEventsToServer() {
        // Loads the events that are still to be sent and hands the whole list to one batch
        // submission.
        return pendingReadEventsRepository.loadActualReadEvents()
                .flatMap(events -> submitReadEventsBatch((List<ReadEvent>) events));
    }

    private SingleSource<Boolean> submitReadEventsBatch(List<ReadEvent> events) throws Exception {
        // The events are turned into remote thread ids on the io scheduler and submitted in one
        // request. The local events are deleted only after the server call succeeds; the server's
        // Boolean is not used. The result is true when the list was not empty.
        return Single.fromCallable(() -> toReadThreadIds(events))
                .subscribeOn(Schedulers.io())
                .flatMap(messagesAPIRequests::submitReadEventsToServer)
                .flatMapCompletable(optimisticResult -> removeReadEventsAfterSubmit(events, (Boolean) optimisticResult))
                .andThen(Single.just(!events.isEmpty()));
    }

    private static ReadThreadIds toReadThreadIds(List<ReadEvent> events) throws Exception {
        return ReadThreadIds.of(ReadEvent.toThreadRemoteIds(events));
    }

    private Single<Boolean> syncToLocalStorage() {
        // Fetches only the threads changed since the stored last-update timestamp, then writes
        // them and the server's unread list to storage.
        return messageThreadsRepository.loadLastUpdateTs()
                .flatMap(messagesAPIRequests::fetchUpdatedThreadsInfo)
                .flatMap(threadsInfo -> updateThreadsInStorage((UpdatedThreadsInfo) threadsInfo));
    }

    @NonNull
    private Single<Boolean> updateThreadsInStorage(UpdatedThreadsInfo threadsInfo) {
        // Saving happens eagerly here, in its own transaction, before the returned Single is
        // subscribed. Marking the other threads uses the unread uids the server reported.
        boolean result = saveRemoteThreads(threadsInfo.getUpdatedThreads());
        return markOthersAsRead(MsgThreadIds.toUids(threadsInfo.getUnreadIds()))
                .map(marked -> combineSaveAndMarkStep(result, marked));
    }

    private static Boolean combineSaveAndMarkStep(boolean saved, Boolean marked) throws Exception {
        // The step reports a change if threads were saved or if any were marked read. For example,
        // saved false and marked true gives true.
        return saved || marked;
    }

    private CompletableSource removeReadEventsAfterSubmit(List<ReadEvent> events, Boolean optimistic) throws Exception {
        return removeFromStorage(events);
    }

    private Completable removeFromStorage(List<ReadEvent> events) {
        return pendingReadEventsRepository.delete(ReadEvent.toLocalIds(events));
    }


    private void updateReadEventsWithNewThreads(SupportSQLiteDatabase db) {
        List<ReadEvent> synced = new ArrayList<>();
        List<ReadEvent> pending = new ArrayList<>();
        for (ReadEvent event : pendingReadEventsRepository.load(db)) {
            // An event counts as settled when its thread is already read or the local read time is
            // at least the thread's update time. For example, a read at 500 against an update at
            // 400 is settled, while a read at 300 against an update at 400 is not.
            if (event.getThreadIsRead() || event.getLocalReadTs() >= event.getThreadUpdateTs()) {
                synced.add(event);
            } else {
                pending.add(event);
            }
        }
        // The threads of settled events are marked read in the same transaction that saved the
        // pulled threads.
        messageThreadsRepository.markAsRead(db, ReadEvent.toThreadLocalIds(synced));
        pendingReadEventsRepository.delete(db, ReadEvent.toLocalIds(pending));
    }

    private boolean saveRemoteThreads(Collection<MsgThread> threads) {
        return dbTransactions.inTransactionWithResult(db -> saveRemoteThreadsInTransaction(threads, db));
    }

    private Single<Boolean> markOthersAsRead(List<String> lastUnreadUids) {
        return messageThreadsRepository.markOthersAsRead(lastUnreadUids);
    }

    private Boolean saveRemoteThreadsInTransaction(Collection<MsgThread> threads,
                                                   SupportSQLiteDatabase db) throws RuntimeException {
        // Read events are reconciled only when at least one thread was saved; an empty update
        // leaves them untouched.
        boolean result = saveRemoteThreads(db, threads);
        if (result) {
            updateReadEventsWithNewThreads(db);
        }
        return result;
    }

    private boolean saveRemoteThreads(SupportSQLiteDatabase db, Collection<MsgThread> threads) {
        for (MsgThread thread : threads) {
            saveLocally(db, thread);
        }
        // An empty collection means no change; otherwise every thread was written through
        // saveLocally.
        return !threads.isEmpty();
    }

    private void saveLocally(SupportSQLiteDatabase db, MsgThread thread) {
        // saveRemote returns the local id, so the server thread's messages replace the synced
        // items under that local thread.
        long localThreadId = messageThreadsRepository.saveRemote(db, thread);
        List<MsgThreadItem> items = thread.getMessages();
        messageThreadItemsRepository.replaceSynced(db, localThreadId, items);
    }

}
