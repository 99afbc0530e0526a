/*
 * Adds JSON request, response and plain-event messaging on top of EventEmitter for a page loaded
 * in a UniversalWebView. Incoming page messages enter onMessage, are filtered by the dalvetoEvent
 * flag and turned into emitter event types: "request:<subject>", "response:<requestId>" or the raw
 * eventType. Outgoing messages are JSON objects built here; postMessage adds a data field to them
 * and runs them as JavaScript. request() pairs an outgoing REQUEST with a one-time "response:"
 * listener and a timeout. ListenersBundle groups subscriptions for bulk removal, and
 * RequestListener answers page requests using the id of the message it last received.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import collections.SetUtils;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalWebView;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

/**
 * Two-way JSON channel between the app and the page in workspaceView. Incoming messages come
 * through the dalvetoAppChannel JS interface. Outgoing ones go to
 * window.dalvetoSandboxChannel._postMessage in the page.
 */
public class SandboxChannel extends EventEmitter {

    private static final String TAG = "SandboxChannel";
    /**
     * Process-wide counter shared by all channels; combined with the timestamp, it tells apart ids
     * created in the same millisecond.
     */
    private static final AtomicInteger NPP_GENERATOR = new AtomicInteger(0);
    private static final int NPP_ROTATION = 1024;
    /**
     * Emitter keys for which a missing listener is not reported.
     */
    private static final Set<String> IGNORED_METRICA_EVENTS = SetUtils.setOf("request:metrika-checkpoint");
    private static final int DEFAULT_REQUEST_TIMEOUT_MS = 10000; // ms
    private final UniversalWebView workspaceView;

    public SandboxChannel(UniversalWebView workspaceView) {
        this.workspaceView = workspaceView;
        // Pages loaded after this call see the object as window.dalvetoAppChannel.
        workspaceView.addJavascriptInterface(new SandboxChannelJSInterfaceImpl(this), "dalvetoAppChannel");
    }

    @NonNull
    private String generateRequestId() {
        // rotate npp generator
        int npp;
        AtomicInteger generator = NPP_GENERATOR;
        // The counter increments until it reaches NPP_ROTATION. The call that gets 1024 resets it
        // to 0 and still uses 1024, so the next id ends in 1. If another thread changed the
        // counter first, the CAS fails and the loop increments again.
        do {
            npp = generator.incrementAndGet();
        } while (npp >= NPP_ROTATION && !generator.compareAndSet(npp, 0));
        return "request_" + System.currentTimeMillis() + '_' + npp;
    }

    /**
     * Builds the REQUEST envelope; the id is what a RESPONSE must echo back as requestId for
     * request() to resolve.
     */
    private void postRequestMessage(String id, String subject, JSONObject data) {
        JSONObject obj = new JSONUtils.ObjectBuilder()
                .put("id", id)
                .put("eventType", "REQUEST")
                .put("subject", subject)
                .build();
        postMessage(obj, data);
    }

    public void offRequest(String subject) {
        off("request:" + subject);
    }

    /**
     * Synchronized on the channel, the same lock the emitter's on and off use, so dispatch and
     * listener edits from other threads do not interleave.
     */
    protected synchronized void onMessage(JSONObject obj) {
        Timber.tag(TAG).d("Received message: %s", obj);

        // Only messages flagged dalvetoEvent are handled; anything else from the page is dropped.
        if (!obj.optBoolean("dalvetoEvent")) {
            return;
        }

        // Example: {dalvetoEvent:true, eventType:"REQUEST", subject:"x"} reaches the "request:x"
        // listeners with the whole message; a RESPONSE with requestId "r" reaches "response:r"; a
        // message without eventType is dropped.
        if (obj.optString("eventType").equals("REQUEST")) {
            String subject = "request:" + obj.optString("subject");
            trigger(subject, obj);
        } else if (obj.optString("eventType").equals("RESPONSE")) {
            String requestId = "response:" + obj.optString("requestId");
            trigger(requestId, obj);
        } else if (obj.optString("eventType", null) != null) {
            trigger(obj.optString("eventType"), obj);
        }
    }

    @Override
    protected void onMessageListenerNotFound(String eventType) {
        // eventType here is the full emitter key, for instance "request:metrika-checkpoint". A
        // RESPONSE arriving after its request timed out or was disposed also ends up here, since
        // doFinally already removed its listener.
        if (IGNORED_METRICA_EVENTS.contains(eventType)) {
            return; // нечего репортить
        }

        IllegalStateException exception = new IllegalStateException("Message listener not found for event: " + eventType);
        ErrorReporter.report(new DalvetoAppException(TaskWorkspaceError.WORKSPACE_WRONG_EVENT_TYPE,
                ErrorCategory.WORKSPACE_WRONG_EVENT_TYPE, exception));
    }

    /**
     * Hands the channel to the listener before subscribing, so its respond and fail calls have a
     * channel to answer through.
     */
    public void onRequest(String subject, RequestListener requestListener) {
        RequestListener.attachSandboxChannel(requestListener, this);
        on("request:" + subject, requestListener);
    }

    /**
     * Changes the caller's obj by adding data to it. If putting data fails, the error is reported
     * and the message is still sent without data.
     */
    protected synchronized void postMessage(JSONObject obj, Object data) {
        try {
            obj.put("data", data);
        } catch (JSONException e) {
            ErrorReporter.report(new DalvetoAppException(InteractorError.SANDBOX_CHANNEL_JSON_ERROR, ErrorCategory.JSON_ERROR, e));
        }

        String objString = obj.toString();
        Timber.tag(TAG).d("Post message: %s", objString);
        // The JSON text is inserted into the script as an object literal argument.
        WebViewUtils.executeJs(workspaceView, "window.dalvetoSandboxChannel._postMessage(%s)", objString);
    }

    public Single<JSONObject> request(String subject) {
        return request(subject, new JSONObject());
    }

    /**
     * Answers a page request; requestId must be the id the page sent with its REQUEST.
     */
    public void respond(String requestId, Object data, boolean success) {
        JSONObject obj = new JSONUtils.ObjectBuilder()
                .put("requestId", requestId)
                .put("eventType", "RESPONSE")
                .put("success", success)
                .build();
        postMessage(obj, data);
    }

    public void triggerOut(String eventType) {
        triggerOut(eventType, new JSONObject());
    }

    /**
     * Sends a REQUEST without registering a response listener, so any RESPONSE for it goes to
     * onMessageListenerNotFound and is reported.
     */
    public void triggerOutRequest(String subject, JSONObject data) {
        String requestId = generateRequestId();
        postRequestMessage(requestId, subject, data);
    }

    public void offRequest(String subject, RequestListener requestListener) {
        off("request:" + subject, requestListener);
    }

    public Single<JSONObject> request(String subject, JSONObject data) {
        return request(subject, data, DEFAULT_REQUEST_TIMEOUT_MS);
    }

    public void triggerOut(String eventType, Object data) {
        JSONObject obj = new JSONUtils.ObjectBuilder()
                .put("eventType", eventType)
                .build();
        postMessage(obj, data);
    }

    public Single<JSONObject> request(String subject, JSONObject data, long timeoutMs) {
        // Deferred, so each subscription creates a new id, listener and message; nothing is sent
        // until something subscribes.
        return Single.defer(() -> {
            SingleSubject result = SingleSubject.create();
            String requestId = generateRequestId();
            // the response arrives as a separate "RESPONSE" message carrying the request id
            once("response:" + requestId, new MessageListener() {
                @Override
                public void onMessage(JSONObject response) {
                    // A reply without success set to true fails the Single, using the reply's data
                    // field as the message text.
                    if (response.optBoolean("success")) {
                        result.onSuccess(response);
                    } else {
                        result.onError(new Exception(response.optString("data")));
                    }
                }
            });
            // Posted only after the response listener is registered, so an immediate reply still
            // finds it.
            postRequestMessage(requestId, subject, data);
            // After timeoutMs without a reply, the fallback error is emitted; doFinally then
            // removes the listener on success, error, timeout or disposal.
            return result.timeout(timeoutMs, TimeUnit.MILLISECONDS,
                    Single.error(new Exception("request '" + subject + "' timeout (" + timeoutMs + "ms), id: "
                            + requestId + ", data: " + data)))
                    .doFinally(() -> off("response:" + requestId));
        });
    }

    /**
     * Groups channel subscriptions under caller-chosen keys so they can be removed together with
     * off(key) or off(); the key-less overloads use DEFAULT_KEY.
     */
    public static class ListenersBundle {

        private static final String DEFAULT_KEY = "__DEFAULT_LISTENERS_KEY__#99";

        private final Map<String, List<MessageListener>> listeners = new HashMap<>();

        private final SandboxChannel sandboxChannel;

        public ListenersBundle(SandboxChannel channel) {
            this.sandboxChannel = channel;
        }

        private synchronized List<MessageListener> getListeners(String key) {
            List<MessageListener> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            return list;
        }

        /**
         * Removes each listener from every event type on the channel; the key's list itself is
         * left in the bundle as is.
         */
        public synchronized void off(String key) {
            List<MessageListener> listeners = getListeners(key);
            for (MessageListener messageListener : listeners) {
                sandboxChannel.off(messageListener);
            }
        }

        public synchronized void on(String key, String subject, MessageListener listener) {
            getListeners(key).add(listener);
            sandboxChannel.on(subject, listener);
        }

        /**
         * Goes through SandboxChannel.onRequest so the RequestListener gets its channel before it
         * can receive a request.
         */
        public synchronized void onRequest(String key, String subject, RequestListener requestListener) {
            getListeners(key).add(requestListener);
            sandboxChannel.onRequest(subject, requestListener);
        }

        public synchronized void off() {
            for (String key : new HashSet<>(listeners.keySet())) {
                off(key);
            }
        }

        public void on(String subject, MessageListener listener) {
            on(DEFAULT_KEY, subject, listener);
        }

        public void onRequest(String subject, RequestListener requestListener) {
            onRequest(DEFAULT_KEY, subject, requestListener);
        }

        /**
         * Adds a lambda as a listener: it gets the data of each message on the subject.
         */
        public void on(String subject, Consumer<JSONObject> onMessage) {
            on(subject, new MessageListener() {
                @Override
                public void onMessage(JSONObject data) {
                    onMessage.accept(data);
                }
            });
        }

        public SandboxChannel getSandboxChannel() {
            return sandboxChannel;
        }
    }

    /**
     * Answers page REQUEST messages: the subclass implements onRequest and replies through
     * respond, fail or handle, each of which sends a RESPONSE carrying the id of the request being
     * handled.
     */
    public static abstract class RequestListener extends MessageListener {

        /**
         * Id of the most recent request delivered; a newer request overwrites it, so respond and
         * fail called later refer to that newer request.
         */
        private String requestId;
        private SandboxChannel sandboxChannel;

        static void attachSandboxChannel(RequestListener requestListener, SandboxChannel channel) {
            requestListener.setSandboxChannel(channel);
        }

        @Override
        public void onMessage(JSONObject data) {
            // Stored before onRequest runs, so replies made synchronously inside onRequest use
            // this request's id.
            requestId = data.optString("id");
            onRequest(data);
        }

        public abstract void onRequest(JSONObject data);

        public void respond(JSONObject data) {
            sandboxChannel.respond(requestId, data, true);
        }

        public void fail(JSONObject data) {
            sandboxChannel.respond(requestId, data, false);
        }

        public void respond(JSONArray data) {
            sandboxChannel.respond(requestId, data, true);
        }

        /**
         * Example: fail() sends success false with data {"success":false}; respond() does the same
         * with true.
         */
        public void fail() {
            JSONObject data = new JSONUtils.ObjectBuilder().put("success", false).build();
            fail(data);
        }

        public void respond(Object data) {
            sandboxChannel.respond(requestId, data, true);
        }

        public void respond() {
            JSONObject data = new JSONUtils.ObjectBuilder().put("success", true).build();
            respond(data);
        }

        public void fail(Throwable t) {
            JSONObject data = new JSONUtils.ObjectBuilder().put("error", t.getMessage()).build();
            sandboxChannel.respond(requestId, data, false);
        }

        /**
         * The Disposable is dropped, so the subscription runs until the Single ends and can't be
         * cancelled from here.
         */
        @SuppressLint("CheckResult")
        protected <T> void handle(Single<T> observable) {
            // Copies the id now, because the Single may finish after a later request has replaced
            // requestId.
            final String id = requestId;
            observable.subscribe(result -> {
                        // A JSONObject result is sent as data directly; any other value is wrapped
                        // as {"data": result}. An error is sent as {"message": ...} with success
                        // false.
                        if (result instanceof JSONObject) {
                            sandboxChannel.respond(id, result, true);
                        } else {
                            JSONObject obj = new JSONUtils.ObjectBuilder().put("data", result).build();
                            sandboxChannel.respond(id, obj, true);
                        }
                    },
                    error -> {
                        Timber.d(error);
                        sandboxChannel.respond(id, new JSONUtils.ObjectBuilder().put("message", error.getMessage()).build(), false);
                    });
        }

        private void setSandboxChannel(SandboxChannel sandboxChannel) {
            this.sandboxChannel = sandboxChannel;
        }

        protected SandboxChannel getSandboxChannel() {
            return sandboxChannel;
        }
    }
}
