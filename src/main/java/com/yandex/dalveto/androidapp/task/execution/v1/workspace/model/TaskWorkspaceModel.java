package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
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

    /**
     * Each method here only declares the contract. Results come back as Completable, Single, Maybe
     * or Observable, so callers subscribe to get the outcome.
     */
    Completable addToBookmarks();

    Observable bookmarksUpdates();

    Single checkFeedbackConditions(Double newRate);

    Completable copyToClipboard(String privateComment);

    Completable enqueuePendingAssignmentsUpdateWork();

    Observable gdprCheckboxCheckedUpdates();

    Single generateComplainUrl(ComplaintReason reason);

    Observable getAttachmentsLoadingState();

    String getCurrentAssignmentId();

    long getCurrentPoolId();

    Set<Long> getProjectIds();

    TaskLightInfo getTaskSuiteLightInfoWithActiveAssignment(@NonNull AssignmentData assignmentData);

    /**
     * The saved-state bundle and the feature flag come from the caller. Nothing here reads them
     * from elsewhere.
     */
    Single initWorkspace(
            SandboxChannel sandboxChannel,
            boolean wordLimitsFeatureEnabled,
            Bundle initialSavedState,
            WorkspaceServiceInitializer servicesInitializer
    );

    boolean isPoolTheSameAsCurrent(long poolId);

    boolean isProjectTheSameAsCurrent(long projectId);

    Completable keepTasksByDefault(boolean shouldKeep);

    LifecycleHandler lifecycleHandler();

    Single nextAssignment();

    /**
     * Unlike the no-argument form, the caller picks the next pool, whether the previous assignment
     * is unlocked, and the correlation id passed along.
     */
    Single nextAssignment(boolean unlockPrevious, long nextPoolId, String correlationId);

    void onGDPRCheckboxToggled(boolean state);

    Single reactivate();

    Completable reportTaskGoingBack(String correlationId, boolean onScreenError);

    Completable reportTaskTimeout(TaskSuitePool pool, AssignmentExecution execution);

    Single requestCoordinates();

    /**
     * The name is spelled as is. Callers must use this exact spelling.
     */
    Single requestCurrentAssinment();

    /**
     * The request methods returning Maybe may finish without a value. Callers must handle that
     * case as well as success and error.
     */
    Maybe requestFinish();

    Maybe requestIsActiveTask();

    Single requestLightweightTecByPoolId(long poolId);

    Maybe requestMapTaskSuggestion();

    Single requestPostpone();

    Single requestRateProject();

    Maybe requestSkip();

    Maybe requestSubmit();

    Single requestSubmitFromHistory(boolean fromCache);

    Single requestWriteMessage();

    Completable saveComplainChosen();

    /**
     * The caller holds the returned Disposable. Nothing in this interface cancels the check for
     * it.
     */
    Disposable scheduleCookiesCheck();

    Single shouldKeepTasksForUser();

    Observable shouldShowGDPRDisclaimerUpdates();

    Single checkSubmitPossibility();

    Single shouldShowHint(HintsEvent hintsEvent);

    Observable changedRewardHintUpdates();

    Single finish(JSONObject result);

    Single skip(JSONObject data);

    Maybe submit(JSONObject data);

    void saveTrackingSource(Source source);

    void saveGDPRDisclaimerAccepted();

    /**
     * Called with each request wrapped as a UniversalRequest. The answer is a UniversalResponse,
     * not a platform web type.
     */
    UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest uReq);

    Observable timerHintUpdates();

    HintController createHintCallbacks();

    DialogHintController createDialogHintCallbacks();

    /**
     * Events from the task page arrive as raw JSON. Parsing and validation are left to the
     * implementer.
     */
    interface Presenter {
        void onSubmitEvent(JSONObject data);

        void onSkipEvent(JSONObject data);

        void onFinishEvent(JSONObject data);

        void onValidationFailEvent(JSONObject data);
    }
}
