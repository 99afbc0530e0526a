/*
 * Asks the user to confirm, then returns an assignment to the active state. The model's
 * Completable is wrapped by the view's long-running action listener and delivers its result on the
 * main thread. On success, the event is reported and a confirmation is shown. On failure, the
 * error goes to the standard error handlers with the return-to-active error code. Each
 * subscription is added to the shared composite, so disposing that composite cancels pending work.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import io.reactivex.rxkotlin.addTo as disposeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class ReturnToActiveActionImpl(
        private val view: ReturnToActiveView,
        private val model: ReturnToActiveModel,
        private val subscriptions: CompositeDisposable
) : ReturnToActiveAction {

    private val errorHandlers = StandardErrorHandlers(view.errorsView)

    override fun returnToActive(assignment: AssignmentExecution) {
        // The request is built and subscribed only inside the positive callback, so each
        // confirmation starts one new request.
        view.showReturnToActiveDialog {
            model.returnToActive(assignment)
                    .compose(view.longRunningActionListener.asCompletableTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        model.reportReturnedToActive()
                        view.showReturnedToActive()
                    }, {
                        errorHandlers.handle(
                                it,
                                SandboxErrorCode.ON_RETURN_TO_ACTIVE_ERROR
                        )
                    }).disposeBy(subscriptions)
        }
    }
}
