/*
 * Declares the operations of the task workspace model: initializing a workspace, fetching and
 * finishing assignments, submitting, skipping and postponing, complaints, bookmarks, hints,
 * feedback and rating. Most operations return RxJava sources: a Single yields one value or an
 * error, a Maybe may complete with no value, a Completable signals only success or failure, and an
 * Observable emits a stream of updates. A few, such as interceptRequest and
 * getCurrentAssignmentId, answer synchronously. The nested Presenter interface carries finish,
 * skip, submit and validation-failure events with their JSON payloads in the opposite direction.
 */
package com.yandex.dalveto.androidapp.task.workspace.model;

import android.os.Bundle;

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
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainReason;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PostponeResult;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.RewardHintUpdateInfo;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebViewClient;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Abstraction of model of Workspace.
 */

public interface TaskWorkspaceModel {

    Completable addToBookmarks();
    /**
     * Unlike the one-shot requests, this Observable can emit many ProjectMetaInfo values for the
     * given pool, so the subscriber keeps receiving them until it disposes its subscription.
     */
    Observable<ProjectMetaInfo> bookmarksUpdates(TaskSuitePool pool);
    Observable<RewardHintUpdateInfo> changedRewardHintUpdates();
    /**
     * The reward is a boxed Double, so null can be passed; the answer arrives once as a Single.
     */
    Single<Boolean> checkFeedbackConditions(Double reward);
    Single<SubmitPossibility> checkSubmitPossibility();
    Completable copyToClipboard(String text);
    DialogHintController createDialogHintCallbacks();
    HintController createHintCallbacks();
    Completable enqueuePendingAssignmentsUpdateWork();
    /**
     * finish, skip and submit each take the solution as JSON; finish and skip emit exactly one
     * action or an error, while submit is a Maybe and may complete without an action, so callers
     * must handle that empty case.
     */
    Single<AssignmentExecutionAction> finish(JSONObject solution);
    Single<String> generateComplainUrl(ComplainReason reason);
    Observable<AttachmentsUploadInfo> getAttachmentsLoadingState();
    /**
     * Returns the id as a String synchronously, whereas requestAssignmentFromPool takes a long, so
     * moving between them needs a conversion.
     */
    String getCurrentAssignmentId();
    /**
     * The boolean marks a rotation restart and the Bundle carries saved state; the single
     * PreInitializedValues result or an error ends the Single.
     */
    Single<PreInitializedValues> initWorkspace(TaskLightInfo taskLightInfo, SandboxChannel channel, boolean isRotate, Bundle bundle, WorkspaceServiceInitializer metricsSender);
    /**
     * Must produce the UniversalResponse before returning, since this signature allows no Rx
     * deferral.
     */
    UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest request);
    Completable keepTasksByDefault(boolean keepTasksByDefault);
    LifecycleHandler lifecycleHandler();
    Single<AssignmentData> nextAssignment();
    Single<Boolean> reactivate();
    Completable reportTaskGoingBack(String javaScriptCallback, boolean isInteractive);
    Completable reportTaskTimeout(TaskSuitePool pool, AssignmentExecution execution);

    /**
     * Request to pick assignment from pool.
     */
    Single<AssignmentData> requestAssignmentFromPool(long assignmentId);

    /**
     * Do request for retrieving of user coordinates.
     */
    Single<Coordinates> requestCoordinates();

    /**
     * Request for pick Current Assignment object.
     */
    Single<AssignmentExecution> requestCurrentAssinment();

    /**
     * Do Finish-request.
     */
    Maybe<JSONObject> requestFinish();

    /**
     * Checker of task activity.
     */
    Maybe<Boolean> requestIsActiveTask();

    /**
     * Request for pick definition of TEC for given pool.
     */
    Single<LightweightTec> requestLightweightTecByPoolId(long poolId);

    /**
     * Request for postponing the task.
     */
    Single<PostponeResult> requestPostpone();

    /**
     * Request for pick data for rating project.
     */
    Single<ProjectRateData> requestRateProject();

    /**
     * Do Skip-request.
     */
    Maybe<JSONObject> requestSkip();

    /**
     * Do Submit-request.
     */
    Maybe<JSONObject> requestSubmit();

    /**
     * Request for submit from history.
     */
    Single<AssignmentExecutionAction> requestSubmitFromHistory(boolean withConfirm);

    /**
     * Request for creating message.
     */
    Single<TaskMessageData> requestWriteMessage();

    Completable saveComplainChosen();
    /**
     * Returns a Disposable instead of an Rx source, so the check is scheduled at call time and the
     * caller holds the handle to cancel it.
     */
    Disposable scheduleCookiesCheck();

    /**
     * Do Skip-response.
     */
    Single<AssignmentExecutionAction> skip(JSONObject solution);

    /**
     * Do Submit-response.
     */
    Maybe<AssignmentExecutionAction> submit(JSONObject solution);

    Observable<Boolean> timerHintUpdates();

    Single<Boolean> shouldKeepTasksForUser();
    Single<Boolean> shouldShowHint(HintsEvent event);


    /**
     * Proxied interface of Presenter, to send finishing data from Model to him.
     */
    public interface Presenter {
        /**
         * The finish, skip and submit callbacks get the solution JSON, matching the three methods
         * above; onValidationFailEvent receives an action object instead.
         */
        void onFinishEvent(JSONObject solution);
        void onSkipEvent(JSONObject solution);
        void onSubmitEvent(JSONObject solution);

        void onValidationFailEvent(JSONObject action);
    }


    boolean shouldShowSimplifiedScreen();
}
