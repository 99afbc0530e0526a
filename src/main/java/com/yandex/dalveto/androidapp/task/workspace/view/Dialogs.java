/*
 * Contract through which the task workspace asks its screen to show dialogs. Answers come back
 * through the Runnable and Consumer arguments rather than return values; the offline and
 * Wi-Fi-only submit notices are the only methods that return something.
 */
package com.yandex.dalveto.androidapp.task.workspace.view;

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainItem;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ComplainReason;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.ProjectRateData;
import com.yandex.dalveto.androidapp.tasks.common.PoolType;
import com.yandex.dalveto.androidapp.utils.Consumer;

import io.reactivex.Completable;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public interface Dialogs {

    void showCaptchaDialog(JSONObject result, OnSuccessCompletableSupplier onSuccessCompletableSupplier);

    void showComplainDialog(List<ComplainItem> complainItems, Consumer<ComplainReason> onComplain);

    void showForceSubmitFromHistoryDialog(Runnable onForceSubmit, Runnable onCancel);

    void showGeolocationRequestDialog();

    void showRatingDialog(ProjectRateData projectRateData, CallPlace callPlace, Consumer<Double> onRate);

    void showReturnToActiveDialog(Runnable onRestore, Runnable onCancel);

    /**
     * checkboxValue is the checkbox's starting state, and onCheckboxCheck receives its value apart
     * from the two button callbacks.
     */
    void showTaskGoingBackDialog(
            Runnable onPositive, Runnable onNegative,
            boolean checkboxValue, Consumer<Boolean> onCheckboxCheck);

    b showTaskSubmitOfflineDialog();

    b showTaskSubmitWifiOnlyDialog();

    void showTimeoutDialog(boolean cancelOnly, Runnable onNext, Runnable onCancel);

    void showTrainingFinishedDialog(int successAnswersCount, Runnable onExit);

    /**
     * Overload that adds the amount, the pool type and a restart callback; the shorter form takes
     * only the success count and an exit callback.
     */
    void showTrainingFinishedDialog(int count, BigDecimal amount, PoolType type, Runnable onRestart, Runnable onExit);
}
