/*
 * Reacts to a failure while fetching the next assignment by choosing a handler per ErrorCategory
 * and passing that mapping to StandardErrorHandlers.handleWithOverride. Connection losses are
 * reported and close the workspace. Exhaustion errors go to the presenter's training-result flow
 * when the error payload yields a valid FinishTrainingResult, and to the project-rating flow
 * otherwise. A captcha request opens a dialog whose completion retries the switch. The
 * captchaAlreadyConsumed flag, fixed at construction, decides whether a captcha error is acted on
 * at all.
 */
package com.yandex.dalveto.androidapp.task.workspace.presenter.errors;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.resources.project.rating.CallPlace;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.FinishTrainingResult;
import com.yandex.dalveto.androidapp.task.workspace.presenter.TaskWorkspacePresenter;
import com.yandex.dalveto.androidapp.task.workspace.view.TaskWorkspaceView;
import com.yandex.dalveto.androidapp.utils.Function;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class NextAssignmentFailListener implements Consumer<DalvetoAppException> {
    private final TaskWorkspaceView view;
    private final StandardErrorHandlers errorHandlers;
    private final TaskWorkspacePresenter mPresenter;
    /**
     * When true, a CAPTCHA_REQUIRED error produces no dialog, no toast and no finish, so a retry
     * that meets another captcha ends with nothing shown.
     */
    private final boolean captchaAlreadyConsumed;

    public NextAssignmentFailListener(
            TaskWorkspaceView view,
            StandardErrorHandlers errorHandlers,
            TaskWorkspacePresenter presenter,
            boolean captchaAlreadyConsumed
    ) {
        this.view = view;
        this.errorHandlers = errorHandlers;
        this.mPresenter = presenter;
        this.captchaAlreadyConsumed = captchaAlreadyConsumed;
    }

    /**
     * Builds a FinishTrainingResult from an error payload: a null payload gives
     * FinishTrainingResult.empty(), and otherwise only the keys present in the payload are put on
     * the builder. For example, {"skillValue": 80} yields a result with skill value 80 and no next
     * pool id; whether that counts as valid is decided by isValid.
     */
    private FinishTrainingResult getFinishTraningResult(JSONObject payload) {
        FinishTrainingResult finishTrainingResult;
        if (payload != null) {
            FinishTrainingResult.Builder finishTrainingResultBuilder = new FinishTrainingResult.Builder();
            if (payload.has("skillValue")) {
                finishTrainingResultBuilder.putSkillValue(payload.optInt("skillValue"));
            }
            if (payload.has("nextPoolId")) {
                finishTrainingResultBuilder.putNextPoolId(payload.optLong("nextPoolId"));
            }

            finishTrainingResult = finishTrainingResultBuilder.build();
        } else {
            finishTrainingResult = FinishTrainingResult.empty();
        }

        return finishTrainingResult;
    }

    private void startRateProjectFlow() {
        // Both the success and the error callback of the rating flow finish the view, so the
        // workspace closes whatever the flow's outcome.
        mPresenter.doRateProjectFlow(view::finish, e -> view.finish(), CallPlace.POOL_EXHAUSTED);
    }

    @Override
    public void accept(final DalvetoAppException e) {
        // The mapping returns a handler for each listed ErrorCategory and null for all others, so
        // those get no override; the unknown-error consumer and UNKNOWN_AT_NEXT_ASSIGNMENT are
        // passed alongside it.
        errorHandlers.handleWithOverride(e, (Function<ErrorCategory, Consumer<? super DalvetoAppException>>) errorCode -> {
                    switch (errorCode) {
                        case NO_CONNECTION:
                        case NO_SECURITY_CONNECTION:
                        case NO_SERVER_CONNECTION:
                            return ex -> {
                                errorHandlers.handle(ex, TaskWorkspaceError.UNKNOWN_AT_NEXT_ASSIGNMENT);
                                view.finish();
                            };
                        case DOES_NOT_EXIST:
                        case ALL_ASSIGNMENTS_EXHAUSTED:
                        case POOL_ASSIGNMENTS_EXHAUSTED:
                            return ex -> {
                                // A payload carrying usable training data sends the user on
                                // through onTrainingPoolExhausted; a null or unusable payload
                                // falls through to the rating flow instead.
                                final FinishTrainingResult finishTrainingWithInfoException = getFinishTraningResult((JSONObject) ex.payload());
                                if (finishTrainingWithInfoException.isValid()) {
                                    mPresenter.onTrainingPoolExhausted(finishTrainingWithInfoException);
                                } else {
                                    startRateProjectFlow();
                                }
                            };
                        case NO_NEXT_ASSIGNMENT_FOR_MAP_POOL:
                            return ex -> {
                                startRateProjectFlow();
                            };
                        case CAPTCHA_REQUIRED:
                            return ex -> {
                                if (!captchaAlreadyConsumed) {
                                    view.dialogs().showCaptchaDialog((JSONObject) e.payload(), () -> mPresenter.switchToNextAssignmentCompletable(TaskWorkspaceError.NEXT_ASSIGNMENT_AFTER_CAPTCHA));
                                }
                            };
                        case TOO_MANY_ACTIVE_ASSIGNMENTS:
                            return ex -> {
                                view.toasts().showTooManyActiveAssignments();
                                view.finish();
                            };
                        case ACCESS_DENIED:
                            return ex -> {
                                view.toasts().showAccessDenied();
                                view.finish();
                            };
                        default:
                            return null;
                    }
                }, ex -> {
                    view.toasts().showErrorUnknown(ex);
                    view.finish();
                },
                TaskWorkspaceError.UNKNOWN_AT_NEXT_ASSIGNMENT
        );
    }
}
