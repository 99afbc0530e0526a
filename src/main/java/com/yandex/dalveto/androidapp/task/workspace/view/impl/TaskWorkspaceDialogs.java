/*
 * Builds and shows the task workspace's dialogs on one activity and wires their buttons to the
 * Runnable or Consumer callbacks passed in. Captcha and rating dialogs go through the activity's
 * support fragment manager. Force-submit and return-to-active dialogs come from DialogFactory. The
 * others are built with DalvetoDialog.Builder, or are the offline and Wi-Fi-only tooltip dialogs.
 * Only the geolocation dialog is kept in a field and reused, and onDestroy dismisses it. The
 * read-only flag suppresses the timeout dialog.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.app.Dialog;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog;
import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.dialogs.DialogFactory;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.support.hints.DialogHintController;
import com.yandex.dalveto.androidapp.task.dialogs.OfflineSubmitTooltipDialog;
import com.yandex.dalveto.androidapp.task.dialogs.WifiOnlyTooltipDialog;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainItem;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainReason;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.task.workspace.view.Dialogs;
import com.yandex.dalveto.androidapp.tasks.common.PoolType;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import h.g.a.b.i.i.a;

import io.reactivex.Completable;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class TaskWorkspaceDialogs implements Dialogs {

    private final BaseActivity activity;

    private final MoneyFormatter moneyFormatter;

    private final DialogHintController hintCallbacks;

    /**
     * Created on the first showGeolocationRequestDialog call and reused after that; it stays null
     * until then, which onDestroy checks before dismissing.
     */
    private Dialog geolocationRequestDialog = null;

    /**
     * When true, showTimeoutDialog shows nothing; no other method reads this flag.
     */
    private final boolean isReadOnly;

    public TaskWorkspaceDialogs(
            BaseActivity activity,
            MoneyFormatter moneyFormatter,
            DialogHintController hintCallbacks,
            boolean isReadOnly) {
        this.activity = activity;
        this.moneyFormatter = moneyFormatter;
        this.hintCallbacks = hintCallbacks;
        this.isReadOnly = isReadOnly;
    }

    /**
     * Picks the training-finished body text. When a.b returns true for the sum, the pool type
     * builds the text from the formatted sum. Otherwise the generic training_finished_content
     * string is filled with the formatted sum.
     */
    private String resolveContent(BigDecimal rewardSum, PoolType poolType) {
        if (a.b(rewardSum)) {
            return poolType.trainingFinishedContentText(activity, moneyFormatter.format(rewardSum));
        }
        return activity.getString(
                R.string.training_finished_content,
                moneyFormatter.format(rewardSum)
        );
    }

    /**
     * Only the geolocation dialog is held by this class, so it is the only one dismissed here; the
     * others are not tracked after being shown.
     */
    public void onDestroy() {
        if (geolocationRequestDialog != null) {
            geolocationRequestDialog.dismiss();
        }
    }

    @Override
    public void showCaptchaDialog(JSONObject json, OnSuccessCompletableSupplier onSuccessCompletableSupplier) {
        CaptchaDialog.show(
                activity.getSupportFragmentManager(),
                json,
                onSuccessCompletableSupplier
        );
    }

    @Override
    public void showComplainDialog(List<ComplainItem> complainItems, Consumer<ComplainReason> onComplain) {
        // titles and complains are mapped from the same list in the same order, so the chosen
        // index selects the matching reason; picking the third title passes complains.get(2) to
        // onComplain.
        List<String> titles = CollectionUtils.map(complainItems, item -> activity.getString(item.getStringId()));
        List<ComplainReason> complains = CollectionUtils.map(complainItems, ComplainItem::getReason);
        new DalvetoDialog.Builder()
                .setTitle(R.string.complain_title)
                .setContent(R.string.complain_description)
                .setPositiveButtonWithChoice(R.string.task_complain, titles, -1, which -> onComplain.consume(complains.get(which)))
                .build(activity)
                .show();
    }

    @Override
    public void showForceSubmitFromHistoryDialog(Runnable onForceSubmit, Runnable onCancel) {
        DialogFactory.createForceSubmitDialog(activity, onForceSubmit, onCancel).show();
    }

    @Override
    public void showGeolocationRequestDialog() {
        // Reusing one instance, and skipping show while it is already visible, keeps repeated
        // requests from stacking duplicate dialogs.
        if (geolocationRequestDialog == null) {
            geolocationRequestDialog = new DalvetoDialog.Builder()
                    .setTitle(R.string.coordinates_request_title)
                    .setContent(R.string.coordinates_request_text)
                    .setPositiveButton(R.string.ok, null)
                    .build(activity);
        }

        if (!geolocationRequestDialog.isShowing()) {
            geolocationRequestDialog.show();
        }
    }

    @Override
    public void showRatingDialog(ProjectRateData projectRateData, CallPlace callPlace, Consumer<Double> onRate) {
        // Only the pool id and project id are taken from the pool data and passed on with the call
        // place and the rating callback.
        TaskSuitePool poolData = projectRateData.getPool();
        RatingGatherDialog.show(
                activity.getSupportFragmentManager(),
                callPlace,
                poolData.getPoolId(),
                poolData.getProjectId(),
                onRate
        );
    }

    @Override
    public void showReturnToActiveDialog(Runnable onRestore, Runnable onCancel) {
        DialogFactory.createReturnToActiveDialog(activity, onRestore, onCancel).show();
    }

    @Override
    public void showTaskGoingBackDialog(
            Runnable onPositive, Runnable onNegative,
            boolean checkboxValue, Consumer<Boolean> onCheckboxCheck) {
        // The negative button also carries a checkbox that starts at checkboxValue and reports
        // changes to onCheckboxCheck; the dialog is cancelable, so back can close it without
        // running either button callback.
        new DalvetoDialog.Builder()
                .setContent(R.string.dialog_going_back_content)
                .setPositiveButton(R.string.dialog_going_back_positive, (dialog, which) -> onPositive.run())
                .setDisengageableNegativeButton(R.string.dialog_going_back_negative, (dialog, which) -> onNegative.run(),
                        checkboxValue, onCheckboxCheck)
                .setCancelable(true)
                .build(activity)
                .show();
    }

    @Override
    public b showTaskSubmitOfflineDialog() {
        // A new dialog is built on every call, and the method returns what showAwaitDismiss
        // returns.
        return new OfflineSubmitTooltipDialog(activity, hintCallbacks).showAwaitDismiss();
    }

    @Override
    public b showTaskSubmitWifiOnlyDialog() {
        return new WifiOnlyTooltipDialog(activity, hintCallbacks).showAwaitDismiss();
    }

    @Override
    public void showTimeoutDialog(boolean onlyOneButton, Runnable onNext, Runnable onCancel) {
        // In a read-only workspace this method does nothing, and neither callback ever runs.
        if (!isReadOnly) {
            // Not cancelable, so the dialog closes only through one of its buttons.
            DalvetoDialog.Builder builder = new DalvetoDialog.Builder()
                    .setContent(R.string.task_timeout)
                    .setCancelable(false);
            // With onlyOneButton, the single positive button is labeled cancel and runs onCancel,
            // and onNext is never used; otherwise positive runs onNext and negative runs onCancel.
            if (onlyOneButton) {
                builder.setPositiveButton(R.string.task_timeout_cancel, (dialog, which) -> onCancel.run());
            } else {
                builder.setPositiveButton(R.string.task_timeout_next, (dialog, which) -> onNext.run())
                        .setNegativeButton(R.string.task_timeout_cancel, (dialog, which) -> onCancel.run());
            }
            Dialog dialog = builder.build(activity);
            // The dialog is built but not shown once the activity is finishing, because showing a
            // dialog over a finishing activity can fail with a bad window token.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void showTrainingFinishedDialog(int bonusCount, BigDecimal amount, PoolType type,
                                           Runnable onRestart, Runnable onExit) {
        // The title formats bonusCount into training__complete. The dialog is not cancelable, so
        // it closes only through the restart or exit button, which are stacked vertically.
        new DalvetoDialog.Builder()
                .setTitle(activity.getResources().getString(R.string.training__complete, bonusCount))
                .setContent(resolveContent(amount, type))
                .setCancelable(false)
                .setPositiveButton(R.string.training_finished_start_action, (dialog, which) -> onRestart.run())
                .setNegativeButton(R.string.training_finished_exit_action, (dialog, which) -> onExit.run())
                .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
                .build(activity)
                .show();
    }

    @Override
    public void showTrainingFinishedDialog(int bonusCount, Runnable onExit) {
        // Exit-only variant with a title and no body text; its single positive button runs onExit.
        new DalvetoDialog.Builder()
                .setTitle(activity.getResources().getString(R.string.training__complete, bonusCount))
                .setCancelable(false)
                .setPositiveButton(R.string.training_finished_exit_action, (dialog, which) -> onExit.run())
                .build(activity)
                .show();
    }

}
