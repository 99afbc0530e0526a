/*
 * Implements RequestStrategy by forwarding each workspace request to the assignment provider and
 * manager, the task suite pools manager, the attachments interactor or the tracks repository, and
 * it keeps no state of its own. JSON solution arrays are converted with
 * SolutionRepresentation.fromJsonArray before they are saved locally, scheduled or submitted. Only
 * deleteAttachment changes the delegate's result, mapping any error to DELETE_ATTACHMENT.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace

import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.RequestStrategy
import io.reactivex.Completable
import io.reactivex.Single
import mime.MimeGroup
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError.DELETE_ATTACHMENT
import org.json.JSONArray

@WorkerScope
class WorkspaceClientRequestStrategy(
    private val mAssignmentProvider: AssignmentProvider,
    private val mAssignmentManager: AssignmentManager,
    private val mTaskSuitePoolsManager: TaskSuitePoolsManager,
    private val mAttachmentsInteractor: AttachmentsInteractor,
    private val mTracksRepository: TracksRepository
) : RequestStrategy {

    /**
     * Any failure of the removal is replaced by the DELETE_ATTACHMENT business error, so callers
     * see one error type whatever the cause.
     */
    override fun deleteAttachment(attachmentId: String): Completable {
        return mAttachmentsInteractor
            .removeAttachmentRx(attachmentId, false)
            .onErrorResumeNext(DELETE_ATTACHMENT.wrapCompletable())
    }

    override fun fetchAssignmentRx(id: String) =
        mAssignmentProvider.fetchLocalOrRemoteWithPoolRx(id)

    override fun finishAssignmentRx(assignment: AssignmentExecution) =
        mAssignmentManager.finishRx(assignment, false)

    override fun loadPositionTracksFromTs(timestampMinutesAgo: Long) =
        mTracksRepository.loadFromTs(timestampMinutesAgo)

    /**
     * Creates a new assignment in the given pool with a null task suite; the overload at the end
     * does the same by pool id with an optional suite id.
     */
    override fun nextAssignmentRx(taskSuitePool: TaskSuitePool): Single<AssignmentData> {
        return mTaskSuitePoolsManager.createAssignment(taskSuitePool, null, false)
    }

    /**
     * Only stores the solutions on the device under the assignment id, unlike
     * scheduleSubmitAssignment and submitAssignmentRx, which pass them to the manager's submit
     * calls.
     */
    override fun saveSolutionsRx(assignmentId: String, solutions: JSONArray): Completable {
        val solutionRepresentations = SolutionRepresentation.fromJsonArray(solutions)
        return mAssignmentManager.saveSolutionsLocally(assignmentId, solutionRepresentations)
    }

    /**
     * Nullable solutions are passed straight to fromJsonArray, as in submitAssignmentRx.
     */
    override fun scheduleSubmitAssignment(
        assignment: AssignmentExecution,
        solutions: JSONArray?
    ): Completable {
        val solutionRepresentations = SolutionRepresentation.fromJsonArray(solutions)
        return mAssignmentManager.scheduleSubmit(assignment, solutionRepresentations)
    }

    override fun skipAssignmentRx(assignment: AssignmentExecution) =
        mAssignmentManager.skipRx(assignment)

    override fun submitAssignmentRx(assignment: AssignmentExecution, solutions: JSONArray?) =
        mAssignmentManager.submit(assignment, SolutionRepresentation.fromJsonArray(solutions))

    override fun submitAttachment(localId: String, assignmentId: String, fieldName: String, filename: String, tmpFilePath: String, mimeGroup: MimeGroup) =
        mAttachmentsInteractor.create(localId, assignmentId, fieldName, filename, tmpFilePath, mimeGroup)

    /**
     * Same as the pool-based overload but addressed by pool id; taskSuiteId is forwarded as given,
     * null included.
     */
    override fun nextAssignmentRx(taskSuitePoolId: Long, taskSuiteId: String?): Single<AssignmentData> {
        return mTaskSuitePoolsManager.createAssignment(taskSuitePoolId, taskSuiteId, false)
    }
}
