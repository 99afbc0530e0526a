/*
 * Wraps the server's message-thread endpoints as RxJava Single calls built with
 * APIRequest.Builder. Each method chooses an HTTP method and path, attaches query parameters or a
 * JSON body, and names the parser for the response. It then swaps any failure for a specific
 * ApiRequestError through onErrorResumeNext, so callers can tell which request failed.
 */
package com.yandex.dalveto.androidapp.resources.messages;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.collections.ReadThreadIds;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

@WorkerScope
public class MessagesAPIRequests {
    /**
     * New threads are posted to PATH itself, while replies are posted to PATH followed by a slash
     * and the thread uid.
     */
    private static final String PATH = "/api/message/threads";
    private static final String PATH_NEW_THREADS = "/api/message/new-threads";
    private static final String PATH_MARK_AS_READ = "/api/message/mark-as-read";

    private final Context context;

    MessagesAPIRequests(Context context) {
        this.context = context;
    }

    public Single<UpdatedThreadsInfo> fetchUpdatedThreadsInfo(long lastUpdatedTime) {
        // lastUpdatedTime is sent as a query parameter after UtcDateFormat turns the timestamp
        // into a UTC date string.
        return new APIRequest.Builder<UpdatedThreadsInfo>().withMethod(APIRequest.Method.GET).withPath(PATH_NEW_THREADS).withGetParam("lastUpdatedTime", UtcDateFormat.fromTimestamp(lastUpdatedTime)).build(UpdatedThreadsInfo.PARSER).runRx().onErrorResumeNext(ApiRequestError.UPDATE_THREAD_INFO_ERROR.wrapSingle());
    }

    public Single<Boolean> submitReadEventsToServer(ReadThreadIds threadIds) {
        // An empty id list makes no request and emits false on the io scheduler, so callers get
        // the same result type with no network call.
        if (threadIds.length() == 0) {
            return Single.just(false).subscribeOn(Schedulers.io());
        }
        // The response is parsed as ReadThreadIds, and the result is true only when it holds at
        // least one id.
        return new APIRequest.Builder<ReadThreadIds>().withMethod(APIRequest.Method.POST).withPath(PATH_MARK_AS_READ).withData(threadIds).build(ReadThreadIds::new).runRx().map(response -> response.length() != 0).onErrorResumeNext(ApiRequestError.SUBMIT_READ_EVENTS_ERROR.wrapSingle());
    }

    public Single<MsgThread> submitThreadItemToServer(String uidThread, JSONObject text) {
        // The body carries the message text and repeats the uid as threadId. The reply is parsed
        // into the updated thread with MsgThread.PARSER.
        return new APIRequest.Builder<MsgThread>().withMethod(APIRequest.Method.POST).withPath(PATH + "/" + uidThread).withData(new JSONUtils.ObjectBuilder().put("message", text).put("threadId", uidThread).build()).build(MsgThread.PARSER).runRx().onErrorResumeNext(ApiRequestError.SUBMIT_THREAD_ITEM_ERROR.wrapSingle());
    }

    public Single<MsgThread> submitToServer(PendingMsgThread pendingThreadInfo) {
        String assignmentId = pendingThreadInfo.getThreadAssignmentId();
        // threadMeta is built only when an assignment id exists; otherwise it is null.
        JSONObject threadMeta = assignmentId == null ? null : JSONUtils.singletonObject(PendingMsgThread.FIELD_THREAD_META_ASSIGNMENT_ID, assignmentId);
        // A new thread is always posted with read set to false. Its type is sent by enum name, for
        // example MESSAGE.
        return new APIRequest.Builder<MsgThread>().withMethod(APIRequest.Method.POST).withPath(PATH).withData(new JSONUtils.ObjectBuilder().put(PendingMsgThread.FIELD_TOPIC, pendingThreadInfo.getTopic()).put(PendingMsgThread.FIELD_TEXT, pendingThreadInfo.getText()).put(PendingMsgThread.FIELD_RECIPIENTS, pendingThreadInfo.getRecipients()).put(PendingMsgThread.FIELD_TYPE, pendingThreadInfo.getType().name()).put(PendingMsgThread.FIELD_READ, false).put(PendingMsgThread.FIELD_ANSWERABLE, pendingThreadInfo.isAnswerable()).put(PendingMsgThread.FIELD_THREAD_META, threadMeta).build()).build(MsgThread.PARSER).runRx().onErrorResumeNext(ApiRequestError.SUBMIT_THREAD_ERROR.wrapSingle());
    }
}
