/*
 * Runs a request, response and event protocol with JavaScript in a web view, built on
 * EventEmitter. Outgoing envelopes go through postMessage, which adds "data" and runs them in the
 * page with WebViewUtils.executeJs. Incoming strings pass through SandboxChannelJSInterface into
 * onMessage, which maps them to event types and triggers listeners. request pairs a generated id
 * with a one-shot "response:<id>" listener and a timeout. RequestListener handles the other
 * direction: it remembers the incoming id so respond or fail can answer it.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import android.annotation.SuppressLint;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebView;

import reporting.ErrorReporter;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Message bridge to the JS sandbox in the web view. Incoming messages arrive via the
 * "dalvetoAppChannel" interface. Outgoing ones go through window.dalvetoSandboxChannel._postMessage.
 * Events are keyed "request:<subject>" and "response:<requestId>".
 */
public class SandboxChannel extends EventEmitter {
    private static final int DEFAULT_REQUEST_TIMEOUT_MS = 10000;
    /**
     * The field is static, so every SandboxChannel in the process draws request id suffixes from
     * this one counter.
     */
    private static final AtomicInteger NPP_GENERATOR = new AtomicInteger(0);
    private static final int NPP_ROTATION = 1024;
    private static final String TAG = "SandboxChannel";
    private final UniversalWebView workspaceView;

    /**
     * Records which listeners were registered under which group key, so a caller can remove a
     * whole group, or everything it added, with one call.
     */
    public static class ListenersBundle {
        /**
         * Group used by the two-argument on and onRequest overloads.
         */
        private static final String DEFAULT_KEY = "__DEFAULT_LISTENERS_KEY__#99";
        private final Map<String, List<EventEmitter.MessageListener>> listeners = new HashMap();
        private final SandboxChannel sandboxChannel;

        public ListenersBundle(SandboxChannel sandboxChannel) {
            this.sandboxChannel = sandboxChannel;
        }

        /**
         * Creates and stores an empty group on first lookup, so even off with an unknown key
         * leaves an empty entry behind.
         */
        private synchronized List<EventEmitter.MessageListener> getListeners(String id) {
            List<EventEmitter.MessageListener> listenerList;
            listenerList = this.listeners.get(id);
            if (listenerList == null) {
                listenerList = new ArrayList<>();
                this.listeners.put(id, listenerList);
            }
            return listenerList;
        }

        public SandboxChannel getSandboxChannel() {
            return this.sandboxChannel;
        }

        public synchronized void off(String eventType) {
            // The argument is the group key used in on or onRequest. Each listener is removed from
            // every event type on the channel through EventEmitter.off(listener), because a group
            // can span several types.
            for (EventEmitter.MessageListener listener : getListeners(eventType)) {
                this.sandboxChannel.off(listener);
            }
        }

        public synchronized void on(String id, String eventType, EventEmitter.MessageListener listener) {
            getListeners(id).add(listener);
            this.sandboxChannel.on(eventType, listener);
        }

        public synchronized void onRequest(String id, String event, RequestListener listener) {
            getListeners(id).add(listener);
            // This goes through the channel's onRequest so the listener gets its channel reference
            // and the "request:" prefix.
            this.sandboxChannel.onRequest(event, listener);
        }

        public synchronized void off() {
            // Keys are copied first, because off(String) can add entries to the map through
            // getListeners.
            Iterator<String> it = new HashSet<>(this.listeners.keySet()).iterator();
            while (it.hasNext()) {
                off(it.next());
            }
        }

        public void on(String eventType, EventEmitter.MessageListener listener) {
            on(DEFAULT_KEY, eventType, listener);
        }

        public void onRequest(String event, RequestListener listener) {
            onRequest(DEFAULT_KEY, event, listener);
        }
    }

    public static abstract class RequestListener extends EventEmitter.MessageListener {
        private String requestId;
        private SandboxChannel sandboxChannel;

        /**
         * This is called only from SandboxChannel.onRequest. Every respond and fail call goes
         * through this reference, so a listener has to be registered that way before it answers.
         */
        private void setSandboxChannel(SandboxChannel sandboxChannel) {
            this.sandboxChannel = sandboxChannel;
        }

        public abstract void onRequest(JSONObject json);

        @Override
        public void onMessage(JSONObject message) {
            // Stores the id of the incoming request, which optString turns into "" when it is
            // absent. Later replies send it back as requestId.
            this.requestId = message.optString("id");
            onRequest(message);
        }

        @SuppressLint("CheckResult")
        protected <T> void handle(Single<T> responseSingle) {
            responseSingle.subscribe(
                    response -> {
                        if (response instanceof JSONObject) {
                            respond((JSONObject) response);
                        } else {
                            respond(new JSONUtils.ObjectBuilder().put("data", response).build());
                        }
                    },
                    error -> fail(new JSONUtils.ObjectBuilder().put("message", error.getMessage()).build())
            );
        }

        public void respond(Object data) {
            this.sandboxChannel.respond(this.requestId, data, true);
        }

        public void respond() {
            // The default success reply is {"success": true}, and the default failure is
            // {"success": false}.
            respond(new JSONUtils.ObjectBuilder().put("success", Boolean.TRUE).build());
        }

        public void fail() {
            fail(new JSONUtils.ObjectBuilder().put("success", Boolean.FALSE).build());
        }

        public void fail(Throwable t) {
            // The throwable's message goes under "error", whereas handle puts it under "message".
            this.sandboxChannel.respond(
                this.requestId,
                    new JSONUtils.ObjectBuilder()
                        .put("error", t.getMessage())
                        .build(),
                false
            );
        }

        public void respond(JSONObject response) {
            this.sandboxChannel.respond(this.requestId, response, true);
        }

        public void fail(JSONObject response) {
            this.sandboxChannel.respond(this.requestId, response, false);
        }

        public void respond(JSONArray response) {
            this.sandboxChannel.respond(this.requestId, response, true);
        }
    }

    public SandboxChannel(UniversalWebView webView) {
        this.workspaceView = webView;
        // Page scripts call postMessageToApp on this object, which feeds onMessage.
        this.workspaceView.addJavascriptInterface(new SandboxChannelJSInterfaceImpl(this), "dalvetoAppChannel");
    }

    // The counter wraps back to 0 once it reaches 1024.
    private String generateRequestId() {
        int nppCandidate;
        do {
            // Trace: with the counter at 1023, incrementAndGet returns 1024, compareAndSet(1024,
            // 0) succeeds, and this id uses 1024. The next call gets 1, so suffixes run from 1 to
            // 1024. If another thread changed the counter first, compareAndSet fails and the loop
            // increments again.
            nppCandidate = NPP_GENERATOR.incrementAndGet();
            if (nppCandidate < 1024) {
                break;
            }
        } while (!NPP_GENERATOR.compareAndSet(nppCandidate, 0));
        // Two ids match only if they are made in the same millisecond with the same suffix.
        return "request_" + System.currentTimeMillis() + "_" + nppCandidate;
    }

    private void postRequestMessage(
            String id,
            String subject,
            JSONObject data
    ) {
        // A request envelope carries id, eventType REQUEST and subject. postMessage adds the
        // payload as "data".
        JSONObject message = new JSONUtils.ObjectBuilder()
                .put("id", id)
                .put("eventType", "REQUEST")
                .put("subject", subject)
                .build();
        postMessage(message, data);
    }

    public void offRequest(String event, RequestListener listener) {
        off("request:" + event, listener);
    }

    /**
     * Only messages with dalvetoEvent true are dispatched. REQUEST maps to "request:<subject>" and
     * RESPONSE to "response:<requestId>". Any other eventType is used as is, and a message without
     * eventType is ignored.
     */
    protected synchronized void onMessage(JSONObject message) {
        String eventType;
        Timber.tag("SandboxChannel").d("Received message: %s", message);
        // Trace: {"dalvetoEvent":true,"eventType":"RESPONSE","requestId":"request_1_5"} triggers
        // "response:request_1_5". The listeners run on the calling thread while the channel lock
        // is held.
        if (message.optBoolean("dalvetoEvent")) {
            if (message.optString("eventType").equals("REQUEST")) {
                eventType = "request:" + message.optString("subject");
            } else if (message.optString("eventType").equals("RESPONSE")) {
                eventType = "response:" + message.optString("requestId");
            } else {
                // optString without a fallback gives "" for a missing eventType, so this extra
                // check with a null fallback is what detects its absence.
                if (message.optString("eventType", null) == null) {
                    return;
                }
                eventType = message.optString("eventType");
            }
            trigger(eventType, message);
        }
    }

    public void offRequest(String event) {
        off("request:" + event);
    }

    public void onRequest(String event, RequestListener listener) {
        // The channel is set before registering, so respond and fail work from the first delivered
        // request.
        listener.setSandboxChannel(this);
        on("request:" + event, listener);
    }

    protected synchronized void postMessage(JSONObject msgData, Object data) {
        try {
            // The envelope object itself is modified. If put fails, the error is reported and the
            // message is still posted without "data".
            msgData.put("data", data);
        } catch (JSONException e) {
            ErrorReporter.report(new DalvetoAppException(InteractorError.SANDBOX_CHANNEL_JSON_ERROR, ErrorCategory.JSON_ERROR, e));
        }

        String msgString = msgData.toString();
        Timber.tag("SandboxChannel").d("Post message: %s", msgString);
        // The JSON text takes the place of %s as an argument, so any % signs inside it are not
        // read as format specifiers.
        WebViewUtils.executeJs(this.workspaceView, "window.dalvetoSandboxChannel._postMessage(%s)", msgString);
    }

    public Single<JSONObject> request(String event) {
        return request(event, new JSONObject());
    }

    public void respond(String requestId, Object data, boolean success) {
        // Reply envelopes carry requestId and a success flag. On the page they match what
        // onMessage expects for RESPONSE messages.
        JSONObject message = new JSONUtils.ObjectBuilder()
                .put("requestId", requestId)
                .put("eventType", "RESPONSE")
                .put("success", success)
                .build();
        postMessage(message, data);
    }

    public void triggerOut(String eventType) {
        triggerOut(eventType, new JSONObject());
    }

    public void triggerOutRequest(String subject, JSONObject data) {
        // Fire-and-forget: no response listener is registered, so a reply for this id reaches no
        // listener.
        postRequestMessage(generateRequestId(), subject, data);
    }

    public Single<JSONObject> request(String subject, JSONObject data) {
        return request(subject, data, 10000);
    }

    public void triggerOut(String eventType, Object data) {
        // The envelope has only eventType and data, with no id, so nothing can be matched as a
        // reply.
        postMessage(new JSONUtils.ObjectBuilder().put("eventType", eventType).build(), data);
    }

    public Single<JSONObject> request(
            final String subject,
            final JSONObject data,
            final long timeoutMs
    ) {
        // defer makes each subscription generate a new id and post its own request.
        return Single.defer(() -> {
            final SingleSubject<JSONObject> promise = SingleSubject.create();
            final String requestId = generateRequestId();
            // The response listener is registered before posting, so even an immediate reply finds
            // it.
            once("response:" + requestId, new EventEmitter.MessageListener() {
                @Override
                public void onMessage(JSONObject message) {
                    if (message.optBoolean("success", false)) {
                        promise.onSuccess(message);
                    } else {
                        // A reply without success true fails the Single, using the reply's "data"
                        // as text for the exception message.
                        promise.onError(new Exception(message.optString("data")));
                    }
                }
            });
            postRequestMessage(requestId, subject, data);
            // If no reply arrives within timeoutMs, the Single fails. For example, request("x",
            // {}) fails after 10000 ms with "request 'x' timeout (10000ms), id: …, data: {}".
            // doFinally removes the response listeners for the id after success, error, timeout or
            // disposal.
            return promise.timeout(timeoutMs, TimeUnit.MILLISECONDS, Single.error(new Exception("request '" + subject + "' timeout (" + timeoutMs + "ms), id: " + requestId + ", data: " + data)))
                    .doFinally(() -> off("response:" + requestId));
        });
    }
}
