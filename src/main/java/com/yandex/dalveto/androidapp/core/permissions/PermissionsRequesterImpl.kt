/*
 * Requests Android runtime permissions as RxJava Completables, merging callers that ask for the
 * same set and running one set at a time. requestEach flattens the requests, drops storage
 * permissions ignored on this API level and wraps the emitter in a Request. bufferRequest groups
 * Requests by sorted key into a CompositeRequest, and only a new composite enters the queue. The
 * queue executes only its head, via RxPermissions on the foreground activity or, with no activity,
 * by checking grants alone. A denied request that holds a mandatory permission shows a dialog
 * offering a retry or the app settings screen.
 */
package com.yandex.dalveto.androidapp.core.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.activity.ActivityProvider
import com.yandex.dalveto.androidapp.core.activity.RxActivityResults
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

internal class PermissionsRequesterImpl(
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val stringsProviderFactory: StringsProviderFactory
) : PermissionsRequester {

    // Storage permissions that are skipped from the given API levels on
    private val ignoredPermissions: Set<String> by lazy {
        // On API 33 and up both storage permissions are skipped; on API 29 to 32 only
        // WRITE_EXTERNAL_STORAGE is.
        buildSet {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
    /**
     * The head is the request being executed; the others wait for it to finish.
     */
    private val scheduledRequests: LinkedList<AbsRequest> = LinkedList()
    /**
     * Holds each composite by key until it terminates, so a second caller asking for the same set
     * joins the pending one.
     */
    private val bufferedRequests: HashMap<String, CompositeRequest> = HashMap()

    /**
     * The first of dispose, onComplete or onError sets the flag; later calls do nothing.
     */
    internal abstract class AbsRequest : CompletableObserver, Disposable {
        protected open fun onCompleted() {}
        protected open fun onFailed(e: Throwable) {}

        private val disposable: AtomicBoolean = AtomicBoolean(false)

        private val finalListeners: MutableList<Runnable> = mutableListOf()
        private val disposeListeners: MutableList<Runnable> = mutableListOf()

        abstract val permissionRequests: List<PermissionRequest>
        // Sorting makes the order irrelevant: ids "B","A" give "A:B". Duplicates stay, so "A","A"
        // gives "A:A", a different key from "A".
        open val key: String by lazy {
            permissionRequests
                .sortedBy { it.requestId }
                .joinToString(separator = ":") { it.requestId }
        }
        val permissions: Array<String> by lazy {
            Array(permissionRequests.size) { permissionRequests[it].requestId }
        }

        private fun notifyFinalListeners() {
            // A copy is iterated, so listeners changing the list do not affect this pass.
            finalListeners
                .toList()
                .forEach { it.run() }
            finalListeners.clear()
        }

        private fun notifyDisposeListeners() {
            disposeListeners
                .toList()
                .forEach { it.run() }
            disposeListeners.clear()
        }


        override fun dispose() {
            // Dispose listeners run first to cancel upstream and leave the composite, then the
            // final listeners.
            if (disposable.compareAndSet(false, true)) {
                notifyDisposeListeners()
                notifyFinalListeners()
            }
        }

        // Registering after termination runs the listener at once, so it still fires exactly once.
        fun doFinally(listener: Runnable) {
            if (!isDisposed) {
                finalListeners.add(listener)
            } else {
                listener.run()
            }
        }

        fun doOnDispose(listener: Runnable) {
            if (!isDisposed) {
                disposeListeners.add(listener)
            } else {
                listener.run()
            }
        }

        override fun isDisposed(): Boolean = disposable.get()

        // Completion runs only final listeners; dispose listeners stay unrun.
        override fun onComplete() {
            if (disposable.compareAndSet(false, true)) {
                onCompleted()
                notifyFinalListeners()
            }
        }

        override fun onError(e: Throwable) {
            if (disposable.compareAndSet(false, true)) {
                onFailed(e)
                notifyFinalListeners()
            }
        }

        override fun onSubscribe(d: Disposable) {
            // The upstream subscription is cancelled only when this request is disposed.
            doOnDispose { d.dispose() }
        }
    }

    private class Request(
        override val permissionRequests: List<PermissionRequest>,
        private val emitter: CompletableEmitter
    ) : AbsRequest() {
        override fun onCompleted() {
            emitter.onComplete()
        }

        override fun onFailed(e: Throwable) {
            emitter.onError(e)
        }
    }

    private class CompositeRequest(
        override val key: String,
        override val permissionRequests: List<PermissionRequest>
    ) : AbsRequest() {
        private val requests: MutableList<AbsRequest> = mutableListOf()

        val size get() = requests.size

        /**
         * A member whose subscriber disposes is removed; when the last one leaves, the composite
         * disposes itself, freeing its queue slot and map entry.
         */
        fun addRequest(request: AbsRequest) {
            requests.add(request)
            request.doOnDispose {
                requests.remove(request)
                if (requests.isEmpty()) dispose()
            }
        }

        override fun onCompleted() {
            // All members receive the one shared result.
            requests.forEach { it.onComplete() }
        }

        override fun onFailed(e: Throwable) {
            requests.forEach { it.onError(e) }
        }
    }

    override fun requestEach(vararg requests: PermissionRequest): Completable {
        return Completable
            .create { emitter ->
                val permissions = requests
                    .flatMap { it.flatten() }
                    .filter { it.requestId !in ignoredPermissions }
                // If everything was filtered out, completes without queueing or prompting.
                if (permissions.isEmpty()) {
                    emitter.onComplete()
                    return@create
                }
                val request = Request(
                    permissions,
                    emitter
                )
                processRequest(request)
                // Disposing the returned subscription disposes the Request, which detaches it from
                // its composite.
                emitter.setDisposable(request)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
    }

    private fun processRequest(request: Request) {
        val composite = bufferRequest(request)
        // Size 1 means the composite was just created, since a composite that lost all its members
        // was already disposed and unmapped; a second caller gets size 2 and waits on the pending
        // one.
        if (composite.size == 1) {
            sheduleRequest(composite)
        }
    }

    private fun sheduleRequest(request: AbsRequest) {
        scheduledRequests.offerLast(request)
        // Once the head of the queue finishes, the next queued request starts
        request.doFinally {
            // The head is read before removal to tell whether the finished request was the running
            // one; a waiting request that is disposed is only removed.
            val oldFirst = scheduledRequests.peekFirst()
            scheduledRequests.remove(request)
            if (oldFirst === request) {
                processNextRequest()
            }
        }
        // Starts only when the queue was empty; otherwise the head's final listener starts it.
        if (scheduledRequests.size == 1) {
            processNextRequest()
        }

    }

    private fun processNextRequest() {
        scheduledRequests.peekFirst()?.also { executeRequest(it) }
    }

    private fun bufferRequest(request: AbsRequest): CompositeRequest {
        val key = request.key
        val composite = bufferedRequests[key]
            ?: CompositeRequest(request.key, request.permissionRequests)
                .apply {
                    // Removing the entry on termination lets a later request for the same set
                    // start fresh.
                    doFinally { bufferedRequests.remove(key) }
                    bufferedRequests[key] = this
                }

        composite.addRequest(request)

        return composite
    }

    /**
     * The request is the observer, so its onSubscribe links disposal to the permission
     * subscription; without a foreground activity nothing is prompted.
     */
    @SuppressLint("CheckResult")
    private fun executeRequest(request: AbsRequest) {
        (activityProvider.foregroundActivityOrNull
            ?.let { executeRequest(RxPermissions(it), it, request) }
            ?: executeRequest(context, request))
            .subscribe(request)
    }

    private fun executeRequest(
        context: Context,
        request: AbsRequest
    ): Completable {
        // Fails on the first permission not held, reporting the whole request list.
        return Completable.fromAction {
            for (permission in request.permissions) {
                if (!PermissionsUtils.checkSelfPermission(context, permission)) {
                    throw PermissionRejectedException(request.permissionRequests)
                }
            }
        }
    }

    private fun executeRequest(
        rxPermissions: RxPermissions,
        activity: FragmentActivity,
        request: AbsRequest
    ): Completable {
        // Only denied results pass the filter, so if all are granted the Completable just
        // completes.
        return rxPermissions
            .requestEach(*request.permissions)
            .filter { !it.granted }
            .flatMapCompletable { permission ->
                val rejectCritical = request.permissionRequests.filter { it.isMandatoryPermission }
                when {
                    rejectCritical.isEmpty() -> Completable.error(PermissionRejectedException(request.permissionRequests))
                    permission.shouldShowRequestPermissionRationale -> askToRetryImmediately(
                        rxPermissions,
                        activity,
                        request
                    )
                    else -> askToEnableInSetting(rxPermissions, activity, request)
                }
            }
    }

    private fun askToEnableInSetting(
        rxPermissions: RxPermissions,
        activity: FragmentActivity,
        request: AbsRequest
    ): Completable {
        // Deferred so the dialog is built at subscription time; after the settings screen returns,
        // each permission is checked again and a throw there fails the Completable.
        return Completable.defer { requestResolution(activity, request.permissionRequests, false) }
            .andThen(openSettings(activity))
            .doOnComplete {
                request.permissions.forEach {
                    if (!rxPermissions.isGranted(it)) {
                        throw PermissionRejectedException(request.permissionRequests)
                    }
                }
            }
    }

    private fun askToRetryImmediately(
        rxPermissions: RxPermissions,
        activity: FragmentActivity,
        request: AbsRequest
    ): Completable {
        // After the retry dialog the whole request runs again, so repeated denials keep showing
        // the dialog until the user cancels.
        return requestResolution(activity, request.permissionRequests, true)
            .andThen(executeRequest(rxPermissions, activity, request))
    }

    private fun requestResolution(
        activity: FragmentActivity,
        requests: List<PermissionRequest>,
        retriable: Boolean
    ): Completable {
        // The positive button completes; the negative button or cancelling fails with
        // PermissionRejectedException.
        return Completable.create { emitter ->
            val message = PermissionRejectedException.getLocalizedMessage(
                requests,
                stringsProviderFactory.get()
            )
            DalvetoDialog.builder()
                .setTitle(R.string.core_ui___app_permission_denied)
                .setContent(message)
                .setCancelable(true)
                .setPositiveButton(
                    if (retriable) R.string.core_ui___retry else R.string.core_ui___system_settings_open
                ) { _, _ -> emitter.onComplete() }
                .setNegativeButton(R.string.core_ui___cancel) { _, _ ->
                    emitter.onError(PermissionRejectedException(requests))
                }
                .setOnCancelListener {
                    emitter.onError(PermissionRejectedException(requests))
                }
                .build(activity)
                .show()
        }
    }

    private fun openSettings(activity: FragmentActivity): Completable {
        return Single.fromCallable {
            // The class name serves as the result request id; the activity result value is
            // ignored, only its arrival matters.
            val requestId = PermissionsRequester::class.java.name
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).setData(Uri.fromParts("package", activity.packageName, null))
            return@fromCallable requestId to intent
        }.flatMapMaybe { (requestId, intent) ->
            RxActivityResults(activity).startForResult(requestId, intent)
        }.ignoreElement()
    }

}
