/*
 * Turns a failed profile sync into user feedback as an RxJava error consumer. The consumer is
 * built from an EditWorkerView, takes that view's standard error view once, and wraps it in
 * StandardErrorHandlers. Each thrown error is passed to those handlers with a set of per-category
 * toast overrides, a generic toast lambda and the PROFILE_SYNC code.
 */
package com.yandex.dalveto.androidapp.resources

import io.reactivex.functions.Consumer as Consumer2

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode

/**
 * The constructor is private, so instances come only from create.
 */
class OnSyncFailConsumer private constructor(private val view: EditWorkerView) : Consumer2<Throwable> {

    /**
     * Runs during construction and before errorHandlers, which needs it, so the view must be able
     * to build its error view when the consumer is created.
     */
    private val errorsView = view.createStandardErrorView()
    private val errorHandlers = StandardErrorHandlers(errorsView)

    override fun accept(throwable: Throwable) {
        // The three connection categories all show the same no-connection toast, a conflict shows
        // the generic sync error, and a system ban shows the ban title.
        errorHandlers.handleWithOverride(
            throwable,
            mapOf(
                ErrorCategory.NO_CONNECTION to Consumer2 {
                    view.showToast(R.string.profile_sync_error_no_connection)
                },
                ErrorCategory.NO_SECURITY_CONNECTION to Consumer2 {
                    view.showToast(R.string.profile_sync_error_no_connection)
                },
                ErrorCategory.NO_SERVER_CONNECTION to Consumer2 {
                    view.showToast(R.string.profile_sync_error_no_connection)
                },
                ErrorCategory.CONFLICT_STATE to Consumer2 {
                    view.showToast(R.string.profile_sync_error)
                },
                ErrorCategory.WORKER_HAS_SYSTEM_BAN to Consumer2 {
                    view.showToast(R.string.banned_error_title)
                }
            ),
            { view.showToast(R.string.profile_sync_error) },
            SandboxErrorCode.PROFILE_SYNC
        )
    }

    companion object {
        /**
         * Returns the RxJava Consumer type, so the result can be handed straight to a subscribe
         * error callback.
         */
        fun create(view: EditWorkerView): Consumer2<Throwable> = OnSyncFailConsumer(view)
    }
}
