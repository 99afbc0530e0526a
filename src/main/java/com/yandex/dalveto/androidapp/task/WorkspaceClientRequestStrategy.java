/*
 * Implements the workspace RequestStrategy by passing each request to one collaborator. Fetching
 * goes to AssignmentProvider, assignment actions and solution saving to AssignmentManager,
 * next-assignment creation to TaskSuitePoolsManager, attachments to AttachmentsInteractor and
 * position tracks to TracksRepository. Solutions arrive as a JSONArray and are converted with
 * SolutionRepresentation.fromJsonArray before each save or submit. Every method returns an RxJava
 * Single or Completable from the collaborator, and only deleteAttachment changes how errors are
 * reported.
 */
package com.yandex.dalveto.androidapp.task;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;
import com.yandex.dalveto.androidapp.resources.attachment.Attachment;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.SolutionRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.TracksRepository;
import com.yandex.dalveto.androidapp.tracks.model.TrackItem;
import com.yandex.dalveto.androidapp.workspace.utils.RequestStrategy;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.json.JSONArray;

/**
 * Bound to the worker scope, so within that scope the injector can reuse one instance.
 */
@WorkerScope
public class WorkspaceClientRequestStrategy implements RequestStrategy {

    private final AssignmentProvider mAssignmentProvider;

    private final AttachmentsInteractor mAttachmentsInteractor;

    private final AssignmentManager mAssignmentManager;

    private final TaskSuitePoolsManager mTaskSuitePoolsManager;

    private final TracksRepository mTracksRepository;


    public WorkspaceClientRequestStrategy(AssignmentProvider assignmentProvider,
                                          AssignmentManager assignmentManager,
                                          TaskSuitePoolsManager taskSuitePoolsManager,
                                          AttachmentsInteractor attachmentsInteractor,
                                          TracksRepository tracksRepository) {
        mAssignmentProvider = assignmentProvider;
        mAssignmentManager = assignmentManager;
        mTaskSuitePoolsManager = taskSuitePoolsManager;
        mAttachmentsInteractor = attachmentsInteractor;
        mTracksRepository = tracksRepository;
    }

    @Override
    public Completable deleteAttachment(String attachmentId) {
        // Any failure is replaced by the DELETE_ATTACHMENT business-layer error, so callers see
        // one error type for deletion.
        return mAttachmentsInteractor.removeAttachmentRx(attachmentId, false)
                .onErrorResumeNext(BusinessLayerError.DELETE_ATTACHMENT.wrapCompletable());
    }

    @Override
    public Single<AssignmentData> fetchAssignmentRx(String assignmentId) {
        // The collaborator is asked for the assignment with its pool, from local storage or the
        // remote source.
        return mAssignmentProvider.fetchLocalOrRemoteWithPoolRx(assignmentId);
    }

    @Override
    public Single<AssignmentExecutionAction> finishAssignmentRx(AssignmentExecution execution) {
        return mAssignmentManager.finishRx(execution, false);
    }

    @Override
    public Single<List<TrackItem>> loadPositionTracksFromTs(long startTs) {
        return mTracksRepository.loadFromTs(startTs);
    }

    @Override
    public Single<AssignmentData> nextAssignmentRx(TaskSuitePool taskSuitePool) {
        // Starts a new assignment in the given pool, with null and false passed for the
        // collaborator's other two parameters.
        return mTaskSuitePoolsManager.createAssignment(taskSuitePool, null, false);
    }

    @Override
    public Completable saveSolutionsRx(String assignmentId, JSONArray solutions) {
        // Only stores the solutions locally; it does not submit them.
        return mAssignmentManager.saveSolutionsLocally(assignmentId, SolutionRepresentation.fromJsonArray(solutions));
    }

    @Override
    public Completable scheduleSubmitAssignment(AssignmentExecution execution, JSONArray solutions) {
        // Hands the submission to the manager's schedule, unlike submitAssignmentRx, which submits
        // through the manager directly and returns the resulting action.
        return mAssignmentManager.scheduleSubmit(execution, SolutionRepresentation.fromJsonArray(solutions));
    }

    @Override
    public Single<AssignmentExecutionAction> skipAssignmentRx(AssignmentExecution execution) {
        return mAssignmentManager.skipRx(execution);
    }

    @Override
    public Single<AssignmentExecutionAction> submitAssignmentRx(AssignmentExecution execution, JSONArray solutions) {
        return mAssignmentManager.submit(execution, SolutionRepresentation.fromJsonArray(solutions));
    }

    @Override
    public Single<Attachment> submitAttachment(String assignmentId, String fieldName, String fieldType,
                                               String name, String path) {

        return mAttachmentsInteractor.create(assignmentId, fieldName, fieldType, name, path);
    }
}
