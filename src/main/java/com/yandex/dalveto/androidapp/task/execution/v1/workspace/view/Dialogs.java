/*
 * Dialogs the task workspace can show. The two submit dialogs return a Completable, so a caller
 * can chain further work on them. Every other method returns nothing and takes Runnable or
 * Consumer callbacks for what follows from the dialog, or only the data to display.
 * Implementations decide which callback runs and when.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities.ShowSuggestionDialogContext;
import com.yandex.dalveto.androidapp.utils.Consumer;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;

public interface Dialogs {

    Completable showTaskSubmitOfflineDialog();

    Completable showTaskSubmitWifiOnlyDialog();

    /**
     * The complaint parameters arrive as an untyped map; onCompleteCallback is the only way the
     * caller learns the dialog is done.
     */
    void shownRequesterComplaintDialog(
            Map<String, Object> complaintDialogParams,
            DialogSource dialogSource,
            Runnable onCompleteCallback
    );

    void showGeolocationRequestDialog();

    void showFieldValidationFailedDialog(String recoveredErrorMessage, String originalErrorMessage);

    /**
     * The Consumer receives one of the given reasons.
     */
    void showComplainDialog(List<ComplaintReason> reasons, Consumer<ComplaintReason> onReasonSelectedCallback);

    /**
     * The Consumer receives a Double, the value submitted from the rating dialog.
     */
    void showRatingDialog(
            ProjectRateData ratingData,
            CallPlace callPlace,
            Consumer<Double> onSubmitCallback
    );

    void showForceSubmitFromHistoryDialog(Runnable forceSubmitTask, Runnable submitForApproval);

    void showReturnToActiveDialog(Runnable returnToActive, Runnable submitForApproval);

    /**
     * Both completion callbacks are passed together with the flag, so the implementation picks one
     * of them.
     */
    void showTimeoutDialog(final boolean isAutoSubmitEnabled,
                           final Runnable onCompleteNonAutoSubmit,
                           final Runnable onCompleteAutoSubmit);

    void showTrainingFinishedDialog(FinishTrainingResult finishTrainingResult);

    void showMapTaskSuggestionDialog(@NonNull ShowSuggestionDialogContext context);

    /**
     * Takes the exception that led to the dialog, together with a supplier for what to run on
     * success.
     */
    void showCaptchaDialog(@NonNull DalvetoAppException event, @NonNull OnSuccessCompletableSupplier onSuccessSupplier);

    void showCompletionDialog(long assignmentId,
                              SessionIncome totalIncome,
                              RegularTaskSuggestion regularTaskSuggestion);

    /**
     * Three Runnable-style callbacks and a Boolean Consumer; isSkipVisible accompanies
     * onSkipCallback.
     */
    void showTaskGoingBackDialog(Runnable onCloseCallback, Runnable onSkipCallback, boolean isSkipVisible,
                                 Consumer<Boolean> onSaveCallback);
}
