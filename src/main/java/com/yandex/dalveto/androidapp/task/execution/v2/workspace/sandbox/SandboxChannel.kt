/*
 * Carries JSON events between native code and a web sandbox in three kinds: plain messages,
 * requests and responses. Incoming text reaches receiveMessage, is parsed once as a plain message
 * to learn its type, then reparsed as a request or response where needed and dispatched to
 * callbacks. Subscribers attach through Observables that register on subscribe and unregister on
 * dispose. Outgoing events are serialized and handed to the JS interface.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import com.yandex.dalveto.androidapp.utils.IdGenerator

import io.reactivex.functions.Consumer

import com.yandex.crowd.core.errors.ErrorCategory

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError as WorkspaceErrorCode

import reporting.ErrorReporter

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

import io.reactivex.Observable
import io.reactivex.Single

class SandboxChannel(
    private val sandboxJsInterface: SandboxJsInterface,
    private val identifierGenerator: IdGenerator
) {

    /**
     * Plain messages are keyed by event type, requests by subject, and responses by the id that
     * sendRequest generated.
     */
    private val messageCallbacks = EventCallbackCollection<EventType, SandboxMessage>()
    private val requestCallbacks = EventCallbackCollection<EventType, SandboxRequest>()
    private val responseCallbacks = EventCallbackCollection<String, SandboxResponse>()

    init {
        // The interface keeps only a weak reference to this channel, so something else must hold
        // the channel for it to keep receiving.
        sandboxJsInterface.setSandboxChannel(this)
    }

    fun messages(eventType: EventType): Observable<SandboxMessage> = messageCallbacks.createObservable(eventType)

    fun receiveMessage(message: String) {
        Timber.tag(TAG).d("Received message: $message")

        try {
            val event = JSONObject(message)
            val sandboxMessage = SandboxMessage.fromJson(event)
            // Unsupported types are reported instead of dispatched; anything that is neither a
            // request nor a response goes to the message subscribers for its type.
            when (val eventType = sandboxMessage.eventType) {
                is EventType.Unsupported -> throw ErrorEvent(
                    WorkspaceErrorCode.WORKSPACE_WRONG_EVENT_TYPE,
                    ErrorCategory.WORKSPACE_WRONG_EVENT_TYPE,
                    IllegalArgumentException("Usupported event type: ${sandboxMessage.eventType.name}")
                )
                is EventType.Request -> {
                    val sandboxRequest = SandboxRequest.fromJson(event)
                    requestCallbacks.trigger(sandboxRequest.subject, sandboxRequest)
                }
                is EventType.Response -> {
                    val sandboxResponse = SandboxResponse.fromJson(event)
                    responseCallbacks.trigger(sandboxResponse.requestId, sandboxResponse)
                }
                else -> messageCallbacks.trigger(sandboxMessage.eventType, sandboxMessage)
            }
        } catch (originalThrowable: Throwable) {
            // Nothing reaches the caller: parse errors, the unsupported-type error and anything
            // thrown while dispatching are reported, and only JSONException is wrapped into a
            // sandbox channel error.
            val processedThrowable = wrapIfJsonRelatedError(originalThrowable)
            ErrorReporter.report(processedThrowable)
        }
    }

    fun requests(subject: EventType): Observable<SandboxRequest> = requestCallbacks.createObservable(subject)

    /**
     * The Single succeeds with the matching response when its success flag is set, and otherwise
     * fails with the response data's string as the message.
     */
    fun sendRequest(
        subject: EventType,
        data: JSONObject = JSONObject()
    ): Single<SandboxResponse> = Single.create { emitter ->
        val request = createSandboxRequest(subject, data)

        @Suppress("UNCHECKED_CAST")
        val onResponse = Consumer { event: SandboxResponse ->
            if (event.isSuccess) {
                emitter.onSuccess(event)
            } else {
                emitter.onError(RuntimeException(event.data?.toString()))
            }
        }
        // The callback is registered before the request is posted, so a quick reply still finds
        // it; the cancellable removes it on dispose and when the Single terminates.
        if (!emitter.isDisposed) {
            responseCallbacks.registerCallback(request.id, onResponse)
            postMessage(request)
            emitter.setCancellable {
                responseCallbacks.unregisterCallback(request.id, onResponse)
            }
        }
    }

    fun sendMessage(
        eventType: EventType,
        data: JSONObject = JSONObject()
    ) {
        postMessage(SandboxMessage(eventType = eventType, data = data))
    }

    fun sendResponse(requestId: String, data: JSONObject = JSONObject()) {
        postMessage(SandboxResponse.success(requestId = requestId, data = data))
    }

    fun sendResponse(requestId: String, error: Throwable) {
        postMessage(SandboxResponse.failure(requestId = requestId, error = error))
    }

    fun sendResponse(response: SandboxResponse) {
        postMessage(response)
    }

    /**
     * Each subscriber registers its own consumer under the key, so several subscribers all see
     * each event and disposing one removes only its consumer.
     */
    private fun <E, T : Any> EventCallbackCollection<E, T>.createObservable(event: E): Observable<T> = Observable.create { emitter ->
        val consumer = Consumer<T> { t -> emitter.onNext(t) }
        if (!emitter.isDisposed) {
            this.registerCallback(event, consumer)
            emitter.setCancellable { this.unregisterCallback(event, consumer) }
        }
    }

    /**
     * For example, a generated id of abc gives request_abc, which the reply must carry back as
     * requestId.
     */
    private fun createSandboxRequest(subject: EventType, data: JSONObject): SandboxRequest {
        return SandboxRequest(
            "request_${identifierGenerator.generateStringId()}",
            subject,
            data
        )
    }

    /**
     * Delivery is asynchronous: the interface schedules the script call on its UI scheduler and
     * drops it if the web view is gone.
     */
    private fun postMessage(event: SandboxEvent) {
        val message = event.toJson().toString()
        Timber.tag(TAG).d("Post message: $message")
        sandboxJsInterface.postMessageToJavascript(message)
    }

    private fun wrapIfJsonRelatedError(e: Throwable): Throwable {
        return if (e is JSONException) {
            ErrorEvent(SandboxErrorCode.SANDBOX_CHANNEL_JSON_ERROR, ErrorCategory.JSON_ERROR, e)
        } else {
            e
        }
    }

    companion object {
        const val REQUEST_TIMEOUT_SECONDS = 10L
        private const val TAG = "SandboxChannel"
    }
}
