/*
 * Runs activity-for-result requests one at a time and hands each back as an RxJava Maybe.
 * startForResult creates or reuses a Request keyed by tag and queues it in a ViewModel-held
 * RequestsHolder. Only the head of the queue is launched, through a launcher registered in init.
 * When its result arrives, the head is polled, cached as done and completed, and processNext
 * launches the next live request. Because the holder is a ViewModel, queued and finished requests
 * outlive the fragment's recreation, so resubscribing with the same tag reattaches to them.
 */
package com.yandex.dalveto.androidapp.core.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.HashMap
import java.util.LinkedList
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import io.reactivex.Single
import io.reactivex.Maybe

class RxActivityResultsFragment : Fragment() {

    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>

    private val requestsHolder: RequestsHolder by viewModels()

    /**
     * The head may already be launched, so it is only disposed and stays queued until the result
     * callback polls and skips it; any other request is dropped from both the queue and the done
     * cache.
     */
    fun cancel(tag: String) {
        val firstHandled = requestsHolder.peekFirst()
        if (firstHandled != null && firstHandled.tag == tag) {
            firstHandled.dispose()
        } else {
            requestsHolder.remove(tag)
        }
    }

    /**
     * A request already queued or cached under this tag is reused, and if it is already finished,
     * the listener setters replay its outcome at once. Only RESULT_OK yields a value, with null
     * data turned into an empty Intent; every other code completes empty.
     */
    fun startForResult(tag: String, intent: Intent): Maybe<Intent> = Single
        .create<ActivityResult> { emitter ->
            val request = requestsHolder.find(tag) as? Request.ActivityResultRequest ?: run {
                val request = Request.ActivityResultRequest(tag, intent)
                // schedule returns the queue size, so 1 means nothing was in flight and this
                // request must launch now; otherwise the result callback launches it later.
                if (requestsHolder.schedule(request) == 1) {
                    processNext()
                }
                request
            }
            request
                .setOnSuccessListener(Consumer(emitter::onSuccess))
                .setOnFailureListener(Consumer(emitter::onError))
                .setOnDoneListener(Action { requestsHolder.remove(tag) })

            // Unsubscribing only detaches listeners, so the request stays queued or cached and a
            // later subscription with the same tag still receives its result.
            emitter.setCancellable { request.removeListeners() }
        }
        .flatMapMaybe { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                Maybe.just(activityResult.data ?: Intent())
            } else {
                Maybe.empty()
            }
        }

    /**
     * Drops disposed requests from the head and launches the first live one, leaving it queued
     * until its result arrives. If launching throws, that head is polled, cached and failed.
     */
    private fun processNext() {
        try {
            while (true) {
                val request = requestsHolder.peekFirst()
                if (request == null) {
                    return
                } else if (request.isDisposed) {
                    requestsHolder.remove(request.tag)
                    continue
                } else {
                    request.launch(fragment = this@RxActivityResultsFragment)
                    break
                }
            }
        } catch (error: Throwable) {
            val request = requestsHolder.poolFirst()
            if (request != null && !request.isDisposed) {
                requestsHolder.cache(request)
                request.failure(error)
            }
        }
    }

    /**
     * Registration happens during construction because the Activity Result API requires launchers
     * to be registered before the fragment is created.
     */
    init {
        registerActivityResultLaunchers()
    }

    private fun registerActivityResultLaunchers() {
        registerStartActivityForResult()
    }

    private fun registerStartActivityForResult() {
        // The head is the request that was launched. It is cached before success so a subscriber
        // that detached can still find the result. The done listener then clears it again if a
        // subscriber is attached.
        startActivityForResult = registerForActivityResult(StartActivityForResult()) { activityResult ->
            val request = requestsHolder.poolFirst()
            if (request != null && !request.isDisposed) {
                requestsHolder.cache(request)
                (request as? Request.ActivityResultRequest)?.success(activityResult)
            }
            processNext()
        }
    }

    /**
     * Holds a FIFO of scheduled requests and a tag-keyed map of finished ones.
     */
    class RequestsHolder : ViewModel() {

        private val scheduledRequests = LinkedList<Request<*>>()
        private val doneRequests = HashMap<String, Request<*>>()

        fun cache(request: Request<*>) {
            doneRequests[request.tag] = request
        }

        /**
         * A queued request wins over a cached one with the same tag.
         */
        fun find(tag: String): Request<*>? = scheduledRequests.firstOrNull { it.tag == tag } ?: doneRequests[tag]

        override fun onCleared() {
            super.onCleared()
            val requests = scheduledRequests.toList()
            scheduledRequests.clear()
            doneRequests.clear()

            // Pending activity requests get a RESULT_CANCELED result through success, so their
            // subscribers complete empty.
            val activityResultStub = ActivityResult(Activity.RESULT_CANCELED, null)
            requests.forEach { request ->
                when (request) {
                    is Request.ActivityResultRequest -> {
                        request.success(activityResultStub)
                    }
                }
            }
        }

        fun peekFirst(): Request<*>? = scheduledRequests.peekFirst()

        fun poolFirst(): Request<*>? = scheduledRequests.pollFirst()

        fun remove(tag: String) {
            scheduledRequests.removeAll { it.tag == tag }
            doneRequests.remove(tag)
        }

        fun schedule(request: Request<*>): Int {
            scheduledRequests.offerLast(request)
            return scheduledRequests.size
        }
    }

    /**
     * A one-shot holder: the first of success, failure or dispose sets isDisposed, and later calls
     * are ignored. isCancelled means disposed with neither a result nor an exception.
     */
    sealed class Request<T>(val tag: String) {

        private var doneListener: Action? = null
        private var failureListener: Consumer<Throwable>? = null
        private var successListener: Consumer<T>? = null

        private var exception: Throwable? = null
        private var result: T? = null
        var isDisposed: Boolean = false
            private set

        abstract fun launch(fragment: RxActivityResultsFragment)

        fun failure(error: Throwable) {
            if (isDisposed) {
                return
            }
            isDisposed = true
            exception = error
            // The done listener is read before the failure listener runs, because the emitter's
            // cancellable calls removeListeners when it terminates and would otherwise null it.
            val onDone = doneListener
            failureListener?.accept(error)
            onDone?.run()
        }

        fun getException(): Throwable? = exception

        fun getResult(): T? = result

        val isCancelled: Boolean
            get() = isDisposed && result == null && exception == null

        val isDone: Boolean
            get() = isDisposed && (result != null || exception != null)

        /**
         * A listener set after the request finished runs at once, but never after a plain dispose.
         */
        fun setOnDoneListener(listener: Action): Request<T> {
            if (!isDisposed) {
                doneListener = listener
            } else if (isDone) {
                listener.run()
            }
            return this
        }

        fun setOnFailureListener(listener: Consumer<Throwable>): Request<T> {
            if (!isDisposed) {
                failureListener = listener
            } else {
                val exception = this.exception
                if (exception != null) {
                    listener.accept(exception)
                }
            }
            return this
        }

        /**
         * A listener set after completion receives the stored result immediately, if there is one.
         */
        fun setOnSuccessListener(listener: Consumer<T>): Request<T> {
            if (!isDisposed) {
                successListener = listener
            } else {
                val result = this.result
                if (result != null) {
                    listener.accept(result)
                }
            }
            return this
        }

        fun success(data: T) {
            if (isDisposed) {
                return
            }
            isDisposed = true
            result = data
            // The done listener is captured first for the same reason as in failure.
            val onDone = doneListener
            successListener?.accept(data)
            onDone?.run()
        }

        fun dispose() {
            if (!isDisposed) {
                isDisposed = true
            }
        }

        fun removeListeners() {
            successListener = null
            failureListener = null
            doneListener = null
        }

        class ActivityResultRequest(
            tag: String,
            val intent: Intent,
        ) : Request<ActivityResult>(tag) {

            override fun launch(fragment: RxActivityResultsFragment) = fragment.startActivityForResult.launch(intent)

        }
    }

}
