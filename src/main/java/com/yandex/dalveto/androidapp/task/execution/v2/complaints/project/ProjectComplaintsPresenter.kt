/*
 * Shows the requester complaint dialog in the task activity's fragment manager under a fixed tag.
 * It turns the dialog's disappearance into a ComplaintLeft event that the interactor subscribes
 * to. The same tag lets dispatchDetach find and dismiss the dialog later.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.complaints.project

import androidx.fragment.app.FragmentManager
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource
import com.yandex.dalveto.androidapp.complains.presentation.RequesterComplaintFragmentDialog
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProjectComplaintsPresenter(
    private val activity: TaskActivity
) {
    interface UiEvent {
        object ComplaintLeft : UiEvent
    }

    /**
     * Without replay, only subscribers present at emission time receive ComplaintLeft.
     */
    private val uiEventsSubject: PublishSubject<UiEvent> = PublishSubject.create()

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    fun dispatchDetach() {
        // The cast assumes any fragment under this tag is a RequesterComplaintFragmentDialog.
        // Allowing state loss lets the dismissal run even after the activity saved its state.
        fragmentManager.findFragmentByTag(COMPLAINTS_TAG)?.let {
            (it as RequesterComplaintFragmentDialog).dismissAllowingStateLoss()
        }
    }

    fun showComplaints(
        attrs: Map<String, Any>,
        source: DialogSource
    ) {
        // Each call of the disappear callback emits ComplaintLeft, so the interactor reports
        // complaintLeft=true whenever the dialog disappears.
        RequesterComplaintFragmentDialog.getNewInstance(
            attrs = attrs,
            source = source,
            onDialogDisappear = {
                uiEventsSubject.onNext(UiEvent.ComplaintLeft)
            }
        ).show(fragmentManager, COMPLAINTS_TAG)
    }

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot emit events.
     */
    fun uiEvents(): Observable<UiEvent> = uiEventsSubject.hide()

    companion object {
        private val COMPLAINTS_TAG = RequesterComplaintFragmentDialog::class.java.name
    }
}
