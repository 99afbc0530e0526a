/*
 * Builds the HTTP calls that sync message threads with the server, each returned as an RxJava
 * Single made with APIRequest.Builder: fetching thread changes since a time, posting read thread
 * ids, posting a reply into an existing thread, and posting a new thread. Each request chain swaps
 * any failure for its own ApiRequestError wrapper through onErrorResumeNext, so a caller can tell
 * which step failed. The methods share no state, and each call builds a fresh request.
 */
package com.yandex.dalveto.androidapp.messages.data;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.messages.entity.MsgThread;
import com.yandex.dalveto.androidapp.messages.entity.PendingMsgThread;
import com.yandex.dalveto.androidapp.messages.entity.ReadThreadIds;
import com.yandex.dalveto.androidapp.messages.entity.UpdatedThreadsInfo;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;

import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class MessagesAPIRequestsImpl implements MessagesAPIRequests {

    private static final String PATH_MARK_AS_READ = "/api/message/mark-as-read";
    private static final String PATH_NEW_THREADS = "/api/message/new-threads";
    /**
     * Base path for threads. A new thread is posted to this path as it stands, and a reply is
     * posted to this path followed by a slash and the remote thread id.
     */
    private static final String PATH = "/api/message/threads";

    @Override
    @NonNull
    public Single<UpdatedThreadsInfo> fetchUpdatedThreadsInfo(long lastUpdatedTime) {
        // Turns the long timestamp into a UTC date string with UtcDateFormat and sends it as the
        // lastUpdatedTime query parameter. UpdatedThreadsInfo.PARSER parses the reply.
        return new APIRequest.Builder<UpdatedThreadsInfo>()
                .withMethod(APIRequest.Method.GET)
                .withPath(PATH_NEW_THREADS)
                .withGetParam("lastUpdatedTime", UtcDateFormat.fromTimestamp(lastUpdatedTime))
                .build(UpdatedThreadsInfo.PARSER)
                .runRx()
                .onErrorResumeNext(ApiRequestError.UPDATE_THREAD_INFO_ERROR.wrapSingle());
    }

    @Override
    @NonNull
    public Single<Boolean> submitReadEventsToServer(
            @NonNull ReadThreadIds pendingReadEvents
    ) {
        // With no ids to send, the network is skipped and false is emitted on the io scheduler. A
        // server reply that holds zero ids gives the same result below.
        if (pendingReadEvents.length() == 0) {
            return Single.just(false).subscribeOn(Schedulers.io());
        } else {
            // Posts the ids and parses the reply back into ReadThreadIds. The result is true only
            // when the server returns at least one id: a reply with 2 ids maps to true, and an
            // empty reply maps to false.
            return new APIRequest.Builder<ReadThreadIds>()
                    .withMethod(APIRequest.Method.POST)
                    .withPath(PATH_MARK_AS_READ)
                    .withData(pendingReadEvents)
                    .build(ReadThreadIds::new)
                    .runRx()
                    .map(readThreadIds -> readThreadIds.length() != 0)
                    .onErrorResumeNext(ApiRequestError.SUBMIT_READ_EVENTS_ERROR.wrapSingle());
        }
    }

    @Override
    @NonNull
    public Single<MsgThread> submitThreadItemToServer(
            @NonNull String remoteThreadId,
            @NonNull JSONObject message
    ) {
        // The remote thread id goes both into the path and into the body as threadId, next to the
        // message JSON. The reply is parsed as the updated MsgThread.
        return new APIRequest.Builder<MsgThread>()
                .withMethod(APIRequest.Method.POST)
                .withPath(PATH + "/" + remoteThreadId)
                .withData(
                        new JSONUtils.ObjectBuilder()
                                .put("message", message)
                                .put("threadId", remoteThreadId)
                                .build()
                )
                .build(MsgThread.PARSER)
                .runRx()
                .onErrorResumeNext(ApiRequestError.SUBMIT_THREAD_ITEM_ERROR.wrapSingle());
    }

    @Override
    @NonNull
    public Single<MsgThread> submitToServer(
            @NonNull PendingMsgThread pendingMsgThread
    ) {
        String threadAssignmentId = pendingMsgThread.getThreadAssignmentId();

        // threadMeta is built only when the pending thread has an assignment id, and it then holds
        // just that id. Otherwise null is passed as threadMeta.
        final JSONObject threadMeta = threadAssignmentId == null ? null :
                JSONUtils.singletonObject("assignmentId", threadAssignmentId);

        // New threads are always posted with read set to false. The type goes out as the enum
        // constant's name() string, so renaming a MsgThreadType constant changes the value the
        // server receives.
        return new APIRequest.Builder<MsgThread>()
                .withMethod(APIRequest.Method.POST)
                .withPath(PATH)
                .withData(
                        new JSONUtils.ObjectBuilder()
                                .put("topic", pendingMsgThread.getTopic())
                                .put("text", pendingMsgThread.getText())
                                .put("recipients", pendingMsgThread.getRecipients())
                                .put("type", pendingMsgThread.getType().name())
                                .put("read", false)
                                .put("answerable", pendingMsgThread.isAnswerable())
                                .put("threadMeta", threadMeta)
                                .build()
                )
                .build(MsgThread.PARSER)
                .runRx()
                .onErrorResumeNext(ApiRequestError.SUBMIT_THREAD_ERROR.wrapSingle());
    }
}
