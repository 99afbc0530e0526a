/*
 * Implements the model over SubmitPossibilityChecker and AssignmentManager. Scheduling a submit
 * takes two ordered steps: save the assignment's force flag, then request a sync.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit

import reporting.trackEvent
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibility
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import java.util.Collections
import io.reactivex.Completable

class SubmitTaskModelImpl(
    private val submitPossibilityChecker: SubmitPossibilityChecker,
    private val assignmentManager: AssignmentManager
) : SubmitTaskModel {

    override fun checkSubmitPossibility(): SubmitPossibility {
        return submitPossibilityChecker.checkSubmitPossibility()
    }

    /**
     * The source is always snippet, whichever path scheduled the submit.
     */
    override fun reportTaskSubmitScheduled() {
        trackEvent(
            "manual_submit_clicked",
            Collections.singletonMap("source", "snippet")
        )
    }

    /**
     * doOnComplete requests the sync only after the flag save completes; if the save fails, no
     * sync is requested and the error reaches the subscriber.
     */
    override fun scheduleSubmit(assignment: AssignmentExecution, ignoreWifiOnly: Boolean): Completable =
        assignmentManager.saveForceSubmitAllowed(assignment.id, ignoreWifiOnly)
            .doOnComplete { assignmentManager.scheduleSync(false) }


    /**
     * Builds solutions from the assignment's tasks JSON and passes them with the assignment to the
     * manager's scheduleSubmit.
     */
    override fun submitEmptyAssignment(assignment: AssignmentExecution): Completable {
        val solutions = SolutionRepresentation.fromTasksJsonArray(assignment.tasks)
        return assignmentManager.scheduleSubmit(assignment, solutions)
    }


}
