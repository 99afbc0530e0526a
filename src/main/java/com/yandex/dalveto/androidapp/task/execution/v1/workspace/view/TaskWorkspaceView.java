/*
 * Contract between the task workspace screen and its presenter. The outer interface is what a
 * presenter calls on the view: the hints, toasts and dialogs helpers, switching the task UI on and
 * off, setting up and tearing down an assignment, and opening other screens. The nested Presenter
 * receives the view's lifecycle events and button clicks, and answers web view requests through
 * interceptRequest. Some calls come in pairs across the two sides: the view's Completable
 * onTaskTimeout and Single awaitMapObjectsSyncAndExit sit beside presenter methods of the same
 * names that take plain arguments or a Runnable instead.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.messages.presentation.task.TaskMessageData;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadInfo;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.Coordinates;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.SpecsRepresentation;
import com.yandex.dalveto.androidapp.resources.v2.model.suggest.MapTaskSuggestion;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.support.hints.HintController;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.TaskMenu;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceServiceInitializer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities.ShowSuggestionDialogContext;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface TaskWorkspaceView extends TaskMenu {

    interface Presenter {

        /**
         * Hands the presenter the sandbox channel and the service initializer, plus the saved
         * bundle and a flag for a restored view.
         */
        void onViewCreated(
                final SandboxChannel sandboxChannel,
                final boolean isRestored,
                final Bundle bundle,
                final WorkspaceServiceInitializer initializer);

        void onRewardClick();

        /**
         * Lets the presenter answer a web view request with a UniversalResponse of its own.
         */
        UniversalWebViewClient.UniversalResponse interceptRequest(UniversalWebViewClient.UniversalRequest request);

        void onSubmitAndExitButtonClick();

        void onSubmitButtonClick();

        void onSkipButtonClick();

        void onReactivateButtonClick();

        void onSubmitFromHistoryButtonClick();

        void onFinishButtonClick();

        void onGetDirectionsButtonClicked();

        void onGoToTaskListClicked();

        void onPostponeButtonClick();

        void onBackButtonClicked();

        void onAddToBookmarksClicked();

        void onCopyIdButtonClicked();

        void onComplainButtonClicked();

        void onWriteMessageButtonClick();

        void onGradeProjectButtonClick();

        void finish();

        void onViewConfigurationChanged();

        void onAssignmentResumed();

        void onAssignmentPaused();

        /**
         * Returns a Completable rather than taking a callback, so the caller can chain on the
         * message; the wifi-only variant below works the same way.
         */
        Completable requestTaskSubmitOfflineMessage();

        void onPendingTaskSubmitErrorNoConnection();

        Completable requestTaskSubmitWifiOnlyMessage();

        HintController createHintCallbacks();

        DialogHintController createDialogHintCallbacks();

        /**
         * Gets the pool and execution as arguments, while the view's onTaskTimeout takes none and
         * returns a Completable.
         */
        void onTaskTimeout(TaskSuitePool pool, AssignmentExecution execution);

        /**
         * Takes the follow-up as a Runnable, unlike the view's method of the same name, which
         * returns a Single<Boolean>.
         */
        void awaitMapObjectsSyncAndExit(Runnable onMapObjectsSynced);

        void onTrainingPoolExhausted(FinishTrainingResult trainingPoolResult);

        void onMapTaskSuggestionAccepted(ShowSuggestionDialogContext context);

        void onMapTaskSuggestionRejected(ShowSuggestionDialogContext context);

        void onRegularTaskSuggestionAccepted(AssignmentData assignmentData);

        /**
         * Reports that the user turned down the location settings request.
         */
        void onLocationSettingsRequestRejected();

        LifecycleHandler lifecycleHandler();

        void onGDPRCheckboxToggled(boolean isOn);

        void onViewDestroyed();
    }

    Hints hints();

    Toasts toasts();

    Dialogs dialogs();

    void disableTaskUI();

    void enableTaskUI();

    /**
     * Sets up the view from the assignment, its specs and a JSON object of commands.
     * setupViewWithStartedAssignment takes the assignment alone, and tearDownStartedAssignment is
     * its counterpart.
     */
    void setupViewWithInitialization(
            final AssignmentData assignmentData,
            final SpecsRepresentation specs,
            final JSONObject commands
    );

    void setupViewWithStartedAssignment(
            final AssignmentData assignmentData
    );

    void tearDownStartedAssignment();

    void startWriteMessageView(TaskMessageData taskMessageData);

    /**
     * Overloaded: with a TaskLightInfo or with no argument.
     */
    void openTaskScreen(@NonNull TaskLightInfo taskLightInfo);

    void openTaskScreen();

    void openReservedScreen();

    void finish();

    void openAvailableTasksScreen();

    void openAvailableTasksMapScreen();

    void callRealBackAction();

    void openMapWithCoordinates(Coordinates coordinates);

    void openExtUrl(final String url);

    void setAttachmentsLoadingState(final AttachmentsUploadInfo info);

    void updateGDPRDisclaimer(boolean show);

    void highlightGDPRCheckbox(boolean highlight);

    /**
     * Returns a Completable, so the caller can chain on it.
     */
    Completable onTaskTimeout();

    Single<Boolean> awaitMapObjectsSyncAndExit();

    void showFeedbackDialog(Runnable onFeedbackGiven);

    StandardErrorsView createStandardErrorView();

    void openPreviewScreen(@NonNull MapTaskSuggestion mapTaskSuggestion);
}
