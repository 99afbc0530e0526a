/*
 * Declares what the task workspace screen needs from its model, as RxJava types: Single and
 * Completable for one-off requests, Maybe where a request may finish with no value, Observable for
 * streams of updates, and plain getters for the current assignment, pool and project ids.
 * initWorkspace turns a sandbox channel, a feature flag, saved state and a service initializer
 * into PreInitializedValues. The requestSubmit, requestSkip and requestFinish methods yield JSON,
 * and submit, skip and finish take JSON and return an AssignmentExecutionAction. The nested
 * Presenter receives the matching submit, skip, finish and validation-failure events, each
 * carrying a JSONObject.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibility;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightTec;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.ProjectMetaInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PostponeResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RewardHintUpdateInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.UniversalWebViewClient;
import com.yandex.dalveto.androidapp.utils.task.Source;

import java.util.Set;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

/**
 * Model for workspace
 */
public interface TaskWorkspaceModel {

    Completable addToBookmarks();

    Observable<ProjectMetaInfo> bookmarksUpdates();

    Single<Boolean> checkFeedbackConditions(Double newRate);

    Completable copyToClipboard(String privateComment);

    Completable enqueuePendingAssignmentsUpdateWork();

    Observable<Boolean> gdprCheckboxCheckedUpdates();

    Single<String> generateComplainUrl(ComplaintReason reason);

    Observable<AttachmentsUploadInfo> getAttachmentsLoadingState();

    String getCurrentAssignmentId();

    long getCurrentPoolId();

    Set<Long> getProjectIds();

    TaskLightInfo getTaskSuiteLightInfoWithActiveAssignment(@NonNull AssignmentData assignmentData);

    /**
     * The result bundles the task light info, the channel, the specs taken from a SpecsData, the
     * assignment data and the options. Callers get all of these from one emission, not from
     * separate calls.
     */
    Single<PreInitializedValues> initWorkspace(
            SandboxChannel sandboxChannel,
            boolean wordLimitsFeatureEnabled,
            Bundle initialSavedState,
            WorkspaceServiceInitializer servicesInitializer
    );

    boolean isPoolTheSameAsCurrent(long poolId);

    boolean isProjectTheSameAsCurrent(long projectId);

    Completable keepTasksByDefault(boolean shouldKeep);

    /**
     * SubjectLifecycleHandler also implements LifecycleHandler and forwards each callback to a
     * handler that a SingleSubject emits later.
     */
    LifecycleHandler lifecycleHandler();

    Single<AssignmentData> nextAssignment();

    Single<AssignmentData> nextAssignment(boolean unlockPrevious, long nextPoolId, String correlationId);

    void onGDPRCheckboxToggled(boolean state);

    Single<Boolean> reactivate();

    Completable reportTaskGoingBack(String correlationId, boolean onScreenError);

    Completable reportTaskTimeout(TaskSuitePool pool, AssignmentExecution execution);

    Single<Coordinates> requestCoordinates();

    Single<AssignmentExecution> requestCurrentAssinment();

    /**
     * Being a Maybe, this can complete without a JSONObject, so subscribers must handle the empty
     * case as well as success and error.
     */
    Maybe<JSONObject> requestFinish();

    Maybe<Boolean> requestIsActiveTask();

    Single<LightweightTec> requestLightweightTecByPoolId(long poolId);

    Maybe<MapTaskSuggestion> requestMapTaskSuggestion();

    /**
     * PostponeResult carries either a quota value or assignment counts, and callers branch on it
     * through its flatMap or consume.
     */
    Single<PostponeResult> requestPostpone();

    Single<ProjectRateData> requestRateProject();

    Maybe<JSONObject> requestSkip();

    Maybe<JSONObject> requestSubmit();

    Single<AssignmentExecutionAction> requestSubmitFromHistory(boolean fromCache);

    Single<TaskMessageData> requestWriteMessage();

    Completable saveComplainChosen();

    /**
     * The returned Disposable lets the caller cancel the scheduled check.
     */
    Disposable scheduleCookiesCheck();

    Single<Boolean> shouldKeepTasksForUser();

    Observable<Boolean> shouldShowGDPRDisclaimerUpdates();

    Single<SubmitPossibility> checkSubmitPossibility();

    Single<Boolean> shouldShowHint(HintsEvent hintsEvent);

    Observable<RewardHintUpdateInfo> changedRewardHintUpdates();

    Single<AssignmentExecutionAction> finish(JSONObject result);

    Single<AssignmentExecutionAction> skip(JSONObject data);

    /**
     * Unlike skip and finish, which return Single, submit returns Maybe, so a submit may complete
     * without producing an AssignmentExecutionAction.
     */
    Maybe<AssignmentExecutionAction> submit(JSONObject data);

    void saveTrackingSource(Source source);

    void saveGDPRDisclaimerAccepted();

    /**
     * Runs synchronously and returns the response directly, unlike the reactive methods around it.
     */
    UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest uReq);

    Observable<Boolean> timerHintUpdates();

    HintController createHintCallbacks();

    DialogHintController createDialogHintCallbacks();

    /**
     * Receives the workspace events by kind, and each handler gets the event's JSON payload.
     */
    interface Presenter {
        void onSubmitEvent(JSONObject data);

        void onSkipEvent(JSONObject data);

        void onFinishEvent(JSONObject data);

        void onValidationFailEvent(JSONObject data);
    }
}
