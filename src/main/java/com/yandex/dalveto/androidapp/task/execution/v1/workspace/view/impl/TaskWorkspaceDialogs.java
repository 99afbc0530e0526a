/*
 * Shows the task workspace's dialogs for the presenter, mostly as one-line builds of shared dialog
 * classes or fragments on the activity's fragment manager. The map task suggestion flow is the
 * stateful part: the context is stored in an activity-scoped view model under its id, the dialog
 * fragment gets only that id, and results come back through a second view model that this class
 * subscribes to in its constructor. Each result is routed to the presenter's accept or reject
 * callback and its context is removed. onDestroy must be called to end that subscription.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog;
import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.complains.presentation.DialogSource;
import com.yandex.dalveto.androidapp.complains.presentation.RequesterComplaintFragmentDialog;
import com.yandex.dalveto.androidapp.dialogs.DialogFactory;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.dialogs.suggestions.MapTaskSuggestionDialog;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestionTracker;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.task.dialogs.OfflineSubmitTooltipDialog;
import com.yandex.dalveto.androidapp.task.dialogs.WifiOnlyTooltipDialog;
import com.yandex.dalveto.androidapp.task.execution.common.complaints.ComplaintReason;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.CompletionDialog;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.TrainingTaskCompletionDialog;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.entities.ShowSuggestionDialogContext;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.Dialogs;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import java.util.List;
import java.util.Map;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;

import kotlin.text.StringsKt;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TaskWorkspaceDialogs implements Dialogs {

    private final BaseActivity activity;
    private final TaskWorkspaceView.Presenter presenter;
    private final DialogHintController hintCallbacks;
    private final MoneyFormatter moneyFormatter;
    /**
     * Subscription to map task suggestion results; it lives from the constructor until onDestroy.
     */
    private final Disposable resultDisposable;
    /**
     * Holds suggestion contexts by id; an entry is added when a suggestion dialog is shown and
     * removed on its result or when the dialog is dismissed here.
     */
    private final MapTaskSuggestionDialog.ContextViewModel contextViewModel;
    private final boolean isReadOnly;
    /**
     * Built on first use and reused, so repeated requests do not create or stack several
     * geolocation dialogs.
     */
    private Dialog geolocationRequestDialog = null;

    public TaskWorkspaceDialogs(final BaseActivity activity,
                                final TaskWorkspaceView.Presenter presenter,
                                final MoneyFormatter moneyFormatter,
                                final DialogHintController hintCallbacks,
                                final boolean isReadOnly) {
        this.activity = activity;
        this.presenter = presenter;
        this.moneyFormatter = moneyFormatter;
        this.hintCallbacks = hintCallbacks;
        this.isReadOnly = isReadOnly;

        // View models come from the activity's provider, so they are scoped to the activity and
        // outlive configuration changes.
        final ViewModelProvider viewModelFactory = new ViewModelProvider(activity);
        contextViewModel = viewModelFactory.get(MapTaskSuggestionDialog.ContextViewModel.class);
        final MapTaskSuggestionDialog.ResultViewModel resultViewModel =
                viewModelFactory.get(MapTaskSuggestionDialog.ResultViewModel.class);
        // Results are observed on the main thread because they call into the presenter, which
        // drives UI.
        resultDisposable = resultViewModel.observeResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    final ShowSuggestionDialogContext context = data.getShowSuggestionDialogContext();
                    if (data.isAccepted()) {
                        presenter.onMapTaskSuggestionAccepted(context);
                    } else {
                        presenter.onMapTaskSuggestionRejected(context);
                    }
                    // Removing the context after the presenter has it keeps the view model from
                    // keeping contexts of finished suggestions.
                    contextViewModel.remove(context.getContextId());
                });

        // A suggestion dialog left from before this object existed, for example one restored with
        // the activity, is dismissed and its context dropped.
        dismissMapTaskSuggestionDialog();
    }

    /**
     * Joins the generic validation text, a line separator and the quoted field with its message;
     * for field "age" and a blank message the result is the description, a newline, then "age":
     * followed by the generic incorrect value text.
     */
    private String buildFieldValidationFailedContent(final String field, final String message) {
        final String validationDescription =
                activity.getString(R.string.assignment_execution_error_validation_failure_description);
        // A message that is empty or only whitespace is replaced by the generic incorrect value
        // text.
        final String messageWrapped = StringsKt.isBlank(message)
                ? activity.getString(R.string.error_general_incorrect_value_description)
                : message;
        return validationDescription + System.lineSeparator() + "\"" + field + "\": " + messageWrapped;
    }

    private void dismissMapTaskSuggestionDialog() {
        // Looks the dialog up by the same canonical class name tag that
        // showMapTaskSuggestionDialog uses when showing it.
        final MapTaskSuggestionDialog dialog = (MapTaskSuggestionDialog)
                activity.getSupportFragmentManager()
                        .findFragmentByTag(MapTaskSuggestionDialog.class.getCanonicalName());
        if (dialog != null) {
            contextViewModel.remove(dialog.getContextId());
            // Allowing state loss lets this run even after the activity has saved its state, such
            // as during construction on recreation.
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Disposes the suggestion result subscription; without this call results would keep reaching
     * the presenter after the owner is gone.
     */
    public void onDestroy() {
        resultDisposable.dispose();
    }

    @Override
    public void showCaptchaDialog(@NonNull final DalvetoAppException errorEvent, @NonNull final OnSuccessCompletableSupplier onSuccessCompletableSupplier) {
        CaptchaDialog.show(activity.getSupportFragmentManager(), errorEvent, onSuccessCompletableSupplier);
    }

    @Override
    public void showComplainDialog(final List<ComplaintReason> reasons,
                                   final Consumer<ComplaintReason> complaintConsumer) {
        // Titles keep the order of reasons, so the index the dialog returns selects the matching
        // reason directly.
        final List<String> reasonTitles = CollectionUtils.map(reasons, item -> activity.getString(item.getNameRes()));
        new DalvetoDialog.Builder()
                .setTitle(R.string.complain_title)
                .setContent(R.string.complain_description)
                .setPositiveButtonWithChoice(
                        R.string.task_complain,
                        reasonTitles,
                        -1,
                        index -> complaintConsumer.consume(reasons.get(index))
                )
                .build(activity)
                .show();
    }

    @Override
    public void showCompletionDialog(final long elapsedMillis, final SessionIncome income, final RegularTaskSuggestion suggestion) {
        CompletionDialog.newInstance(elapsedMillis, income, suggestion)
                .show(activity.getSupportFragmentManager(), CompletionDialog.TAG);
    }

    @Override
    public void showFieldValidationFailedDialog(final String field, final String message) {
        DalvetoDialog.builder()
                .setTitle(R.string.error_screen_title)
                .setContent(buildFieldValidationFailedContent(field, message))
                .setPositiveButton(R.string.ok, null)
                .build(activity)
                .show();
    }

    @Override
    public void showForceSubmitFromHistoryDialog(final Runnable onCancel,
                                                 final Runnable onSubmit) {
        DialogFactory.createForceSubmitDialog(activity, onCancel, onSubmit).show();
    }

    @Override
    public void showGeolocationRequestDialog() {
        if (geolocationRequestDialog == null) {
            geolocationRequestDialog = new DalvetoDialog.Builder()
                    .setTitle(R.string.coordinates_request_title)
                    .setContent(R.string.coordinates_request_text)
                    .setPositiveButton(R.string.ok, null)
                    .build(activity);
        }
        // The isShowing check keeps a second show call from acting while the dialog is already
        // visible.
        if (!geolocationRequestDialog.isShowing()) {
            geolocationRequestDialog.show();
        }
    }

    @Override
    public void showMapTaskSuggestionDialog(@NonNull final ShowSuggestionDialogContext context) {
        // Dismissing first keeps at most one suggestion dialog open and drops the context of the
        // one it replaces.
        dismissMapTaskSuggestionDialog();

        MapTaskSuggestionTracker.trackSuggestShown(context.getSuggest().getDistance());
        // The context is stored before the fragment is created because the fragment receives only
        // the context id.
        contextViewModel.put(context.getContextId(), context);
        // showNow commits the fragment synchronously, so it is in the fragment manager when this
        // method returns.
        MapTaskSuggestionDialog.getNewInstance(context.getContextId())
                .showNow(activity.getSupportFragmentManager(), MapTaskSuggestionDialog.class.getCanonicalName());
    }

    @Override
    public void showRatingDialog(final ProjectRateData projectRateData, final CallPlace callPlace, final Consumer<Double> rateExtendConsumer) {
        // Only the pool and project ids of the rate data reach the rating dialog.
        final TaskSuitePool pool = projectRateData.getPool();
        RatingGatherDialog.show(
                activity.getSupportFragmentManager(),
                callPlace,
                pool.getPoolId(),
                pool.getProjectId(),
                rateExtendConsumer
        );
    }

    @Override
    public void showReturnToActiveDialog(final Runnable onCancel, final Runnable onReturn) {
        DialogFactory.createReturnToActiveDialog(activity, onCancel, onReturn).show();
    }

    @Override
    public void showTaskGoingBackDialog(final Runnable cancelAssignment,
                                        final Runnable continueWork,
                                        final boolean disengageable,
                                        final Consumer<Boolean> onChecked) {
        new DalvetoDialog.Builder()
                .setContent(R.string.dialog_going_back_content)
                .setPositiveButton(R.string.dialog_going_back_positive, (dialog, which) -> cancelAssignment.run())
                .setDisengageableNegativeButton(R.string.dialog_going_back_negative, (dialog, which) -> continueWork.run(), disengageable, onChecked)
                .setCancelable(true)
                .build(activity)
                .show();
    }

    @Override
    public Completable showTaskSubmitOfflineDialog() {
        // The returned Completable comes from showAwaitDismiss; a new tooltip dialog is created on
        // every call.
        return new OfflineSubmitTooltipDialog(activity, hintCallbacks).showAwaitDismiss();
    }

    @Override
    public Completable showTaskSubmitWifiOnlyDialog() {
        return new WifiOnlyTooltipDialog(activity, hintCallbacks).showAwaitDismiss();
    }

    @Override
    public void showTimeoutDialog(final boolean last,
                                  final Runnable onNextTask,
                                  final Runnable onCancelAssignment) {
        // In read-only mode no dialog is shown and neither callback ever runs.
        if (!isReadOnly) {
            final DalvetoDialog.Builder builder = new DalvetoDialog.Builder()
                    .setContent(R.string.task_timeout)
                    .setCancelable(false);
            // For the last task only the cancel button is offered; otherwise next task is positive
            // and cancel is negative.
            if (last) {
                builder.setPositiveButton(R.string.task_timeout_cancel, (dialog, which) -> onCancelAssignment.run());
            } else {
                builder.setPositiveButton(R.string.task_timeout_next, (dialog, which) -> onNextTask.run())
                        .setNegativeButton(R.string.task_timeout_cancel, (dialog, which) -> onCancelAssignment.run());
            }
            final Dialog dialog = builder.build(activity);
            // The dialog is built either way but shown only while the activity is not finishing.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void showTrainingFinishedDialog(final FinishTrainingResult result) {
        // Shown under CompletionDialog.TAG, the same tag the regular completion dialog uses.
        TrainingTaskCompletionDialog.newInstance(result)
                .show(activity.getSupportFragmentManager(), CompletionDialog.TAG);
    }

    @Override
    public void shownRequesterComplaintDialog(final Map<String, Object> source,
                                              final DialogSource dialogSource,
                                              final Runnable onSubmitCallback) {
        // Shown without a tag, so it cannot be found later by tag like the suggestion dialog.
        RequesterComplaintFragmentDialog.getNewInstance(source, dialogSource, onSubmitCallback)
                .show(activity.getSupportFragmentManager(), null);
    }
}
