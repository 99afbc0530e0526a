/*
 * Submits an empty assignment through the model and hands the original data to onSuccess once it
 * completes.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.createtask

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import reporting.ErrorReporter

internal class SubmitTaskSubActionImpl(
    private val submitModel: SubmitTaskModel,
    private val subscriptions: CompositeDisposable,
) : SubmitTaskSubAction {

    override fun submitTask(
        assignmentData: AssignmentData,
        onSuccess: (AssignmentData) -> Unit,
    ) {
        // Only the assignment part is sent. On error, onSuccess is skipped and the error goes to
        // ErrorReporter.
        val disposable = submitModel.submitEmptyAssignment(assignmentData.assignment)
            .subscribe({ onSuccess(assignmentData) }, { ErrorReporter.report(it) })
        // Adding the request to subscriptions lets their owner dispose of it.
        disposable.addTo(subscriptions)
    }
}
