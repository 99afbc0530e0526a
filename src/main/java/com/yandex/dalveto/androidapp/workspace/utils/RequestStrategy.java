/*
 * Lists the asynchronous calls the workspace makes for assignments, solutions, attachments and
 * tracks. Operations that yield a value return an RxJava Single, such as fetching or taking the
 * next assignment, submitting, skipping or finishing. Operations that only complete return a
 * Completable, such as saving solutions, scheduling a submit or deleting an attachment. Each call
 * does its work when the returned Single or Completable is subscribed to.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import com.yandex.dalveto.androidapp.resources.attachment.Attachment;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.tracks.model.TrackItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.json.JSONArray;

public interface RequestStrategy {
    Completable deleteAttachment(String attachmentId);

    Single<AssignmentData> fetchAssignmentRx(String id);

    Single<AssignmentExecutionAction> finishAssignmentRx(AssignmentExecution assignmentExecution);

    Single<List<TrackItem>> loadPositionTracksFromTs(long fromTimestampMs);

    Single<AssignmentData> nextAssignmentRx(TaskSuitePool pool);

    Completable saveSolutionsRx(String assignmentId, JSONArray solutions);

    Completable scheduleSubmitAssignment(AssignmentExecution assignmentExecution, JSONArray solutions);

    Single<AssignmentExecutionAction> skipAssignmentRx(AssignmentExecution assignmentExecution);

    Single<AssignmentExecutionAction> submitAssignmentRx(AssignmentExecution assignmentExecution, JSONArray solutions);

    Single<Attachment> submitAttachment(String assignmentId, String filePath, String fileName, String mimeType, String checksum);
}
