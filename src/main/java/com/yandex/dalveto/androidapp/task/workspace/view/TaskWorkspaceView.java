/*
 * Two-way contract between the task workspace screen and its presenter. The Presenter side
 * receives button clicks, screen lifecycle events (created, configuration changed, destroyed),
 * menu setup, timeouts and web view requests to intercept. The view side takes commands to set up
 * or tear down an assignment, lock or unlock the task UI, open URLs or maps and close itself in
 * several ways. Dialogs, hints and toasts are reached through the dialogs(), hints() and toasts()
 * accessors rather than being declared on the view itself.
 */
package com.yandex.dalveto.androidapp.task.workspace.view;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.task.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.TaskMenu;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;
import com.yandex.dalveto.androidapp.workspace.view.UniversalWebViewClient;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.json.JSONObject;

public interface TaskWorkspaceView {

    interface Presenter {

        void onSubmitButtonClick();

        void onFinishButtonClick();

        void onSkipButtonClick();

        void onAddToBookmarksClicked();

        void onCopyIdButtonClicked();

        void onTaskTimeout(TaskSuitePool taskSuitePool, AssignmentExecution assignmentExecution);

        void onTrainingPoolExhausted(FinishTrainingResult result);

        void onPendingTaskSubmitErrorNoConnection();

        void onGetDirectionsButtonClicked();

        void onViewCreated(TaskLightInfo taskLightInfo, SandboxChannel sandboxChannel, boolean isReadOnly, Bundle arguments, WorkspaceServiceInitializer workspaceServiceInitializer);

        void onViewConfigurationChanged();

        void onViewDestroyed();

        void onMenuInitialized(TaskMenu taskMenu, TaskSuitePool taskSuitePool, boolean isReadOnly);

        void onSubmitFromHistoryButtonClick();

        void onBackButtonClicked();

        void onWriteMessageButtonClick();

        void onReactivateButtonClick();

        void onGradeProjectButtonClick();

        void onPostponeButtonClick();

        void onComplainButtonClicked();

        void onSubmitAndExitButtonClick();

        /**
         * Callback form of the sync-and-exit step, whereas the view's awaitMapObjectsSyncAndExit
         * returns a Single<Boolean>.
         */
        void awaitMapObjectsSyncAndExit(Runnable taskUpdatedCallback);

        /**
         * Takes a request coming from the web view and returns the UniversalResponse to serve for
         * it.
         */
        UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest request);

        /**
         * The presenter builds the hint callbacks and hands them to the view: this plain set, and
         * a separate one for dialogs.
         */
        HintController createHintCallbacks();

        DialogHintController createDialogHintCallbacks();

        b requestTaskSubmitOfflineMessage();

        b requestTaskSubmitWifiOnlyMessage();

        LifecycleHandler lifecycleHandler();

        void onLocationSettingsRequestRejected();
    }

    void setAttachmentsLoadingState(AttachmentsUploadInfo attachmentsUploadInfo);

    Dialogs dialogs();

    Hints hints();

    Toasts toasts();

    /**
     * Paired with enableTaskUI, the only method in this contract that brings the task UI back.
     */
    void disableTaskUI();

    void enableTaskUI();

    /**
     * finish, finishAndBackToReservedView and finishWithTaskDoesNotExistsMsg are alternative ways
     * of closing the screen.
     */
    void finish();

    void finishAndBackToReservedView();

    void finishWithTaskDoesNotExistsMsg();

    void tearDownStartedAssignment();

    /**
     * Full setup with task specs, shared JSON data and the read-only flag, unlike
     * setupViewWithStartedAssignment, which receives only the assignment data.
     */
    void setupViewWithInitialization(AssignmentData assignmentData, SpecsRepresentation specsRepresentation, JSONObject sharedData, boolean readOnly);

    void setupViewWithStartedAssignment(AssignmentData assignmentData);

    void openExtUrl(String url);

    void openMapWithCoordinates(Coordinates coordinates);

    b onTaskTimeout();

    Single<Boolean> awaitMapObjectsSyncAndExit();

    void showFeedbackDialog(Runnable showFeedbackFormCallback);

    void startWriteMessageView(TaskMessageData taskMessageData);

    void gotoNewbiewScreen();

    StandardErrorsView createStandardErrorView();

    /**
     * Performs the actual back navigation, as distinct from the presenter's onBackButtonClicked
     * event.
     */
    void callRealBackAction();

    void recreateTaskView(AssignmentData assignmentData);
}
