/*
 * Drives the submit button once the unit becomes active. It sets visibility a single time, keeps
 * the enabled state following the activity indicator, and turns each click into a listener call
 * after services sync completes. autoDispose(this) ties both subscriptions to the interactor's
 * lifecycle, so they stop when it deactivates.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.controls

import android.annotation.SuppressLint
import com.uber.autodispose.autoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream
import com.yandex.dalveto.androidapp.task.execution.v2.completableTransformer
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.AssignmentVariables
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Manages the submit button: on click waits for services sync to finish, then notifies the listener.
 */
class ControlsInteractor(
    private val listener: Listener,
    private val presenter: ControlsPresenter,
    private val activityIndicatorStateStream: ActivityIndicatorStateStream,
    private val assignmentVariables: AssignmentVariables,
    private val servicesSyncStream: ServicesSyncStream
) : Interactor<Any, ControlsRouter>() {

    @SuppressLint("CheckResult")
    private fun subscribeActivityIndicatorUpdates() {
        // The button is enabled only while the indicator state reports invisible. While progress
        // is shown, taps are therefore blocked.
        activityIndicatorStateStream.stateUpdatesDebouncing()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe { state -> presenter.setEnabled(state.isInvisible) }
    }

    @SuppressLint("CheckResult")
    private fun subscribeSubmitClicks() {
        presenter.uiEvents()
            .ofType(ControlsPresenter.UiEvent.SubmitClicked::class.java)
            .flatMapSingle {
                // Each click starts its own wait, and the click event passes through as the
                // Single's value. With flatMapSingle, two quick clicks before sync ends give two
                // onSubmit calls.
                servicesSyncStream.waitForSyncFinished()
                    .compose(activityIndicatorStateStream.completableTransformer())
                    .toSingleDefault(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe { listener.onSubmit() }
    }

    private fun updateVisibility() {
        // If isReadOnly is true, the button is hidden whatever isShowSubmit says. It shows only
        // when the assignment is writable and the settings request it.
        val visible = !assignmentVariables.isReadOnly && assignmentVariables.viewSpecSettings.isShowSubmit
        presenter.setVisibility(visible)
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        subscribeSubmitClicks()
        subscribeActivityIndicatorUpdates()
        // Visibility is computed once per activation and is not updated if assignmentVariables
        // later change.
        updateVisibility()
    }

    interface Listener {
        fun onSubmit()
    }
}
