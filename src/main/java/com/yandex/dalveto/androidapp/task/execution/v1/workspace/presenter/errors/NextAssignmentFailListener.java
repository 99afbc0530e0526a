/*
 * Turns a failure to fetch the next assignment into a reaction in the task workspace. accept moves
 * to the UI thread, then doAccept asks the shared StandardErrorHandlers to process the error with
 * an override that picks a consumer per error category. Connection problems, captcha, too many
 * active assignments, exhausted tasks, access denied and an empty map pool each get their own
 * handling. Most paths end with presenter.finish, while exhausted tasks go to the presenter's
 * training or regular completion handlers and a captcha offers a retry. The two flags fixed at
 * construction decide whether a captcha is shown and whether a map task is suggested.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.errors;

import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.task.execution.v1.completion.task.income.SessionIncome;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.RegularTaskSuggestion;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.TaskWorkspaceView;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class NextAssignmentFailListener implements Consumer<DalvetoAppException> {

    private final TaskWorkspaceView view;
    private final TaskWorkspacePresenter presenter;
    private final StandardErrorHandlers errorHandlers;

    /**
     * When true, a CAPTCHA_REQUIRED error does nothing at all: no dialog, no toast and no finish.
     */
    private final boolean captchaAlreadyConsumed;
    /**
     * Chooses what an empty map pool leads to, and is passed on unchanged to the retry that
     * follows a captcha.
     */
    private final boolean suggestMapTask;

    public NextAssignmentFailListener(
            TaskWorkspaceView view,
            TaskWorkspacePresenter presenter,
            StandardErrorHandlers standardErrorHandlers,
            boolean captchaAlreadyConsumed,
            boolean suggestMapTask) {
        this.view = view;
        this.presenter = presenter;
        this.errorHandlers = standardErrorHandlers;
        this.captchaAlreadyConsumed = captchaAlreadyConsumed;
        this.suggestMapTask = suggestMapTask;
    }

    @Override
    public void accept(DalvetoAppException errorEvent) {
        // All view and presenter calls below run from this hop, so the handling happens on the UI
        // thread whatever thread delivered the error.
        ThreadUtils.runInUi(() -> doAccept(errorEvent));
    }

    private void doAccept(DalvetoAppException errorEvent) {

        // The override maps a category to a consumer and returns null for every category not
        // listed, giving no override for it; the fallback consumer and UNKNOWN_AT_NEXT_ASSIGNMENT
        // are handed to handleWithOverride as well.
        errorHandlers.handleWithOverride(
                errorEvent,
                category -> {
                    switch (category) {
                        case NO_CONNECTION:
                        case NO_SECURITY_CONNECTION:
                        case NO_SERVER_CONNECTION:
                            return getNoServerConnectionErrorConsumer();
                        case CAPTCHA_REQUIRED:
                            return getCaptchaRequiredErrorConsumer();
                        case TOO_MANY_ACTIVE_ASSIGNMENTS:
                            return getTooManyActiveAssignmentsErrorConsumer();
                        case DOES_NOT_EXIST:
                        case POOL_ASSIGNMENTS_EXHAUSTED:
                        case ALL_ASSIGNMENTS_EXHAUSTED:
                            return getTasksExhaustedErrorConsumer();
                        case ACCESS_DENIED:
                            return getAccessDeniedErrorConsumer();
                        case NO_NEXT_ASSIGNMENT_FOR_MAP_POOL:
                            return getNoNextAssignmentForMapPoolErrorConsumer();
                        default:
                            return null;
                    }
                },
                errorEvent1 -> {
                    view.toasts().showErrorUnknown(errorEvent1);
                    presenter.finish();
                },
                TaskWorkspaceError.UNKNOWN_AT_NEXT_ASSIGNMENT);
    }

    @NotNull
    private Consumer<DalvetoAppException> getAccessDeniedErrorConsumer() {
        return errorEvent -> {
            view.toasts().showAccessDenied();
            presenter.finish();
        };
    }

    @NotNull
    private Consumer<DalvetoAppException> getNoNextAssignmentForMapPoolErrorConsumer() {
        return errorEvent -> {
            // With suggestMapTask set, the presenter is asked to suggest a map task; otherwise the
            // project-rating flow runs for POOL_EXHAUSTED and the workspace finishes whether that
            // flow succeeds or fails.
            if (suggestMapTask) {
                presenter.onSuggestMapTask(TaskWorkspaceError.NO_NEXT_ASSIGNMENT_FOR_MAP_POOL);
            } else {
                presenter.doRateProjectFlow(presenter::finish, throwable -> presenter.finish(), CallPlace.POOL_EXHAUSTED);
            }
        };
    }

    @NotNull
    private Consumer<DalvetoAppException> getNoServerConnectionErrorConsumer() {
        return errorEvent -> {
            // Connection errors go back through the standard handle with
            // UNKNOWN_AT_NEXT_ASSIGNMENT, and the workspace is closed afterwards.
            errorHandlers.handle(
                    errorEvent,
                    TaskWorkspaceError.UNKNOWN_AT_NEXT_ASSIGNMENT);
            presenter.finish();
        };
    }

    @NotNull
    private Consumer<DalvetoAppException> getTasksExhaustedErrorConsumer() {
        return errorEvent -> {
            // Expects the payload to be a JSONObject or null; a payload of any other type fails
            // this cast inside the consumer.
            JSONObject firstRawContext = (JSONObject) errorEvent.payload();

            FinishTrainingResult finishTrainingResult = getFinishTraningResult(firstRawContext);

            // A training result takes precedence: once one is found, income and task suggestion
            // are never parsed.
            if (finishTrainingResult != null) {
                presenter.onTrainingPoolExhausted(finishTrainingResult);
                return;
            }

            // Either value may be null when the error carries no such data; both are passed to the
            // presenter as they are.
            SessionIncome income = SessionIncome.fromErrorOrNull(errorEvent);
            RegularTaskSuggestion regularTaskSuggestion = RegularTaskSuggestion.fromErrorOrNull(errorEvent);

            presenter.onRegularTaskCompleted(income, regularTaskSuggestion);
        };
    }

    private FinishTrainingResult getFinishTraningResult(JSONObject rawContextObject) {
        FinishTrainingResult finishTrainingResult = FinishTrainingResult.Companion.trainingResultOrNull(rawContextObject);
        return finishTrainingResult;
    }


    @NotNull
    private Consumer<DalvetoAppException> getTooManyActiveAssignmentsErrorConsumer() {
        return errorEvent -> {
            view.toasts().showTooManyActiveAssignments();
            presenter.finish();
        };
    }

    @NotNull
    private Consumer<DalvetoAppException> getCaptchaRequiredErrorConsumer() {
        return errorEvent -> {
            if (!captchaAlreadyConsumed) {
                // Retrying from the dialog requests the next assignment again with
                // NEXT_ASSIGNMENT_AFTER_CAPTCHA and the same suggestMapTask; the workspace is not
                // finished on this path.
                view.dialogs().showCaptchaDialog(errorEvent,
                        () -> presenter.switchToNextAssignmentCompletable(
                                TaskWorkspaceError.NEXT_ASSIGNMENT_AFTER_CAPTCHA,
                                suggestMapTask
                        )
                );
            }
        };
    }
}
