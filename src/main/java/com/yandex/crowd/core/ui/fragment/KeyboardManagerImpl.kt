/*
 * Defers keyboard focus until the host resumes. requestFocus stores a view provider, and onResume
 * posts it to the main looper after 300 ms; the posted task focuses the view and shows the soft
 * keyboard. onPause cancels anything still posted, keeps a request that never ran so the next
 * resume retries it, and then calls hideKeyboard. The instance registers itself with the given
 * lifecycle when it is constructed.
 */
package com.yandex.crowd.core.ui.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import systemservices.SystemServices

internal class KeyboardManagerImpl(
    lifecycle: Lifecycle,
    private val contextProvider: () -> Context,
    private val hideKeyboard: () -> Unit,
) : KeyboardManager, DefaultLifecycleObserver {

    /**
     * Resolved once, on first use, from the provider's context; if the service is null, an
     * IllegalStateException is thrown.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        checkNotNull(
            SystemServices.getSystemService(
                contextProvider.invoke(),
                InputMethodManager::class.java
            )
        ) {
            "Class '${InputMethodManager::class.simpleName}' is not a system service"
        }
    }
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * pendingFocus waits for the next resume, while postedFocus is the request handed to the
     * handler that has not run yet.
     */
    private var pendingFocus: FocusRequest = FocusRequest.None
    private var hideOnPause: Boolean = true
    private var postedFocus: FocusRequest = FocusRequest.None

    init {
        lifecycle.addObserver(this)
    }

    override fun requestFocus(viewProvider: () -> View?) {
        pendingFocus = FocusRequest.ViewRequest(viewProvider)
    }

    override fun onPause(owner: LifecycleOwner) {
        mainHandler.removeCallbacksAndMessages(null)
        // A newer requestFocus call wins. Otherwise a request that was posted but never ran, for
        // example one paused 100 ms after resume, moves back to pending.
        if (pendingFocus == FocusRequest.None) {
            pendingFocus = postedFocus
        }
        postedFocus = FocusRequest.None
        if (hideOnPause) {
            hideKeyboard.invoke()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val focusRequest = pendingFocus
        pendingFocus = FocusRequest.None
        // The runnable is posted even when the request is None; in that case it only clears
        // postedFocus.
        postedFocus = focusRequest
        mainHandler.postDelayed(
            PendingFocusRunnable(
                focusRequest,
                this,
            ),
            300L
        )
    }

    private class PendingFocusRunnable(
        private val focusRequest: FocusRequest,
        private val keyboardManager: KeyboardManagerImpl,
    ) : Runnable {
        override fun run() {
            keyboardManager.postedFocus = FocusRequest.None
            if (focusRequest == FocusRequest.None) {
                return
            }

            if (focusRequest is FocusRequest.ViewRequest) {
                val viewToFocus = focusRequest.viewProvider.invoke()
                if (viewToFocus != null) {
                    viewToFocus.requestFocus()
                    keyboardManager.inputMethodManager.showSoftInput(viewToFocus, 0)
                }
            }
        }
    }

    companion object
}
