/*
 * Declares local reads and writes of message threads and the calls that start a sync. Most methods
 * return an RxJava Single, so callers choose the thread they observe on. The messages screen calls
 * scheduleMessagesSync(false) each time it starts, and the task-message screen calls
 * scheduleMessagesSync(true, true) after creating a thread.
 */
package com.yandex.dalveto.androidapp.messages.interaction.interactors;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.messages.entity.MsgFolder;
import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.entity.MsgThreadItem;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;

import io.reactivex.Single;

/**
 * The worker's message threads: kept in the local database and synced with the server in the
 * background.
 */
public interface MessageThreadsInteractor {

    void scheduleMessagesSync(boolean force);

    void scheduleMessagesSync(boolean force, boolean cancelActive);

    @NonNull
    Single<Boolean> markAsReadLocallyAsync(@NonNull MsgThread thread);

    @NonNull
    Single<MsgThreadItem> createMessageLocallyAsync(long threadId, @NonNull MsgThreadItem message);

    @NonNull
    Single<Long> createTaskThreadLocallyAsync(@NonNull TaskMessageData taskData,
                                              @NonNull String initialText,
                                              @NonNull String myselfUid,
                                              @NonNull String requesterUid);

    /**
     * MessagesFolderFragment gives this cursor to its list adapter, which reads one thread per row
     * position.
     */
    @NonNull
    Single<Cursor> loadThreads(@NonNull MsgFolder folder, int limit);

    @NonNull
    Single<Cursor> loadItemsRx(long threadId);

    @NonNull
    Single<Integer> fetchUnreadCountLocally();

    @NonNull
    Single<Boolean> syncAll();
}
