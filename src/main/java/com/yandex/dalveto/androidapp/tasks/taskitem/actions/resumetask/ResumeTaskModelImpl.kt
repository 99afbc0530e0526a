/*
 * Runs the resume side effects using a selection-context repository, a network manager and a
 * complaints interactor. Clearing the context blocks the caller until the repository finishes.
 * Reporting combines the project's complaints with the connection status and passes both to
 * TaskTracker without the caller waiting.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask

import android.annotation.SuppressLint

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.utils.task.TaskTracker

import com.yandex.dalveto.androidapp.core.network.NetworkManager

import io.reactivex.Single as RxSingle

class ResumeTaskModelImpl(
    private val taskSelectionContextRepository: TaskSelectionContextRepository,
    private val networkManager: NetworkManager,
    private val projectComplaintsInteractor: ProjectComplaintsInteractor
) : ResumeTaskModel {

    override fun clearSelectionContext() {
        // blockingAwait holds the calling thread until the call completes, and onErrorComplete
        // turns a repository failure into completion, so it does not throw here.
        taskSelectionContextRepository.clearSelectionContext().onErrorComplete().blockingAwait()
    }

    @SuppressLint("CheckResult")
    override fun reportTaskResumed(pool: TaskSuitePool, assignment: AssignmentExecution) {
        // Only assignments with time left are reported, so a zero or negative millisLeft tracks
        // nothing.
        if (assignment.millisLeft > 0) {
            val backendComplaints = projectComplaintsInteractor
                    .complaintsUpdates(assignment.projectId, onlyIfCached = false)
                    .firstOrError()

            // A failed connection check counts as disconnected instead of failing the zip.
            val isConnected = networkManager.checkConnectionStatus().onErrorReturnItem(false)

            // zip emits once both singles succeed, tracking runs in the subscriber, and the
            // returned Disposable is not kept.
            RxSingle.zip(backendComplaints, isConnected, ::Pair).subscribe { (complaints, connected) ->
                TaskTracker.getInstance().trackTaskResumed(
                    pool,
                    assignment,
                    complaints,
                    connected
                )
            }
        }
    }
}
