/*
 * Carries out the return to active through the assignment manager and logs the event.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive

import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import reporting.ErrorReporter
import java.util.Collections
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class ReturnToActiveModelImpl(
        private val assignmentManager: AssignmentManager
) : ReturnToActiveModel {

    override fun reportReturnedToActive() {
        // Sends a fixed event name with the source tagged as snippet, whatever assignment was
        // returned.
        ErrorReporter.report("reactivate_task", Collections.singletonMap("source", "snippet"))
    }

    override fun returnToActive(assignment: AssignmentExecution): Completable {
        // fromAction defers the manager call until subscription, and subscribeOn moves it to the
        // IO scheduler, so the caller's thread is not blocked. Any exception thrown there becomes
        // the Completable's error.
        return Completable.fromAction { assignmentManager.returnToActiveIfSubmitting(assignment) }
                .subscribeOn(Schedulers.io())
    }

}
