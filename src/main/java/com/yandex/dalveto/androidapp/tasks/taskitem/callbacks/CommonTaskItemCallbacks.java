/*
 * Turns task-item clicks into model calls and routes the results back to a ViewCallbacks. Reserve
 * and take both call ModelCallbacks.createAssignment, then wrap the Single with the
 * long-running-action listener and optional retry hooks, switch to the main thread and bind to the
 * lifecycle. Success calls onTaskChanged first and then a reserve or take notification; errors go
 * to StandardErrorHandlers with per-category overrides. A CAPTCHA_REQUIRED error on a first
 * attempt opens a captcha whose retry re-runs the same action. The remaining ViewCallbacks methods
 * forward to the wrapped view callbacks, onTaskReservedSuccess only when the quota is non-null.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.callbacks;

import android.support.annotation.NonNull;

import com.yandex.dalveto.androidapp.captcha.OnSuccessCompletableSupplier;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.AssignmentsCount;
import com.yandex.dalveto.androidapp.task.preview.view.PreviewType;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;
import io.b.d_2;
import io.b.j.b_2;

import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

public class CommonTaskItemCallbacks implements Callbacks {

    @NonNull
    private final LifecycleTransformerProvider mLifecycleProvider;
    @NonNull
    private final ViewCallbacks mViewCallbacks;
    @NonNull
    private final ModelCallbacks mModelCallbacks;
    @NonNull
    private final LongRunningActionListener mLongRunningActionListener;

    /**
     * Built once in the constructor and shared by the error paths of both reserve and take.
     */
    private final StandardErrorHandlers errorHandlers;

    public CommonTaskItemCallbacks(
            @NonNull final LifecycleTransformerProvider lifecycleProvider,
            @NonNull final ViewCallbacks viewCallbacks,
            @NonNull final ModelCallbacks modelCallbacks,
            @NonNull final LongRunningActionListener longRunningActionListener
    ) {
        this.mLifecycleProvider = lifecycleProvider;
        this.mViewCallbacks = viewCallbacks;
        this.mModelCallbacks = modelCallbacks;
        this.mLongRunningActionListener = longRunningActionListener;

        // standardErrorsView() is read only here, so a view that later returns a different errors
        // view is not picked up by these handlers.
        this.errorHandlers = new StandardErrorHandlers(viewCallbacks.standardErrorsView());
    }

    /**
     * Builds a fresh EnumMap for one pool and source, so each handler captures the pool that
     * failed. ALL_ASSIGNMENTS_EXHAUSTED and POOL_ASSIGNMENTS_EXHAUSTED map to the same handler,
     * and take actions reuse this map, so they react to these categories exactly as reserve does.
     */
    private Map<ErrorCategory, Consumer<DalvetoAppException>> createReserveErrorHandlers(TaskSuitePool pool,
                                                                                       String poolFetchSource) {
        return CollectionUtils.newEnumMap(ErrorCategory.class,
                CollectionUtils.entry(ErrorCategory.TOO_MANY_ACTIVE_ASSIGNMENTS,
                        (Consumer<DalvetoAppException>) (err) -> onReserveTooManyActiveAssignmentsError(pool, poolFetchSource)),
                CollectionUtils.entry(ErrorCategory.ALL_ASSIGNMENTS_EXHAUSTED,
                        (Consumer<DalvetoAppException>) (err) -> onAssignmentsExhaustedError(pool, poolFetchSource)),
                CollectionUtils.entry(ErrorCategory.POOL_ASSIGNMENTS_EXHAUSTED,
                        (Consumer<DalvetoAppException>) (err) -> onAssignmentsExhaustedError(pool, poolFetchSource)),
                CollectionUtils.entry(ErrorCategory.DOES_NOT_EXIST,
                        (Consumer<DalvetoAppException>) (err) -> onAssignmentNotExistsError(pool, poolFetchSource))
        );
    }

    /**
     * shouldRetry is null on a user click and non-null only when re-run from the captcha retry
     * supplier below. The source id is always null here, unlike doTakeTaskAction.
     */
    private void doReserveAction(final TaskSuitePool taskSuitePool,
                                 final String poolFetchResultSource, final d_2 shouldRetry) {
        // A fresh transformer from asSingleTransformer is composed per call, so each attempt gets
        // its own start and end ids. Lifecycle binding is the last step before subscribe, so it
        // covers the whole chain.
        mModelCallbacks.createAssignment(taskSuitePool, poolFetchResultSource, null)
                .compose(mLongRunningActionListener.asSingleTransformer())
                .a(with(shouldRetry))
                .observeOn(AndroidSchedulers.mainThread())
                .as(mLifecycleProvider.bindToLifecycle())
                .subscribe(data -> {
                    final AssignmentExecution assignment = data.getAssignment();
                    // onTaskChanged runs before the success notification, so overrides such as
                    // UpdatingStateTaskItemCallbacks update state first. It gets the pool from the
                    // response, while the duration below comes from the clicked pool.
                    onTaskChanged(data.getTaskSuitePool(), assignment);

                    final Integer projectAssignmentsQuotaLeft = assignment.getProjectAssignmentsQuotaLeft();
                    // The clicked pool's max duration in seconds is passed as the planned
                    // duration. onTaskReservedSuccess drops the notification when quota left is
                    // null.
                    onTaskReservedSuccess(taskSuitePool.getLightweightTec().getAssignmentConfig().getMaxDurationSeconds(),
                            projectAssignmentsQuotaLeft);
                }, e -> errorHandlers.handleWithOverride(e,
                        CollectionUtils.addToMap(
                                createReserveErrorHandlers(taskSuitePool, poolFetchResultSource),
                                CollectionUtils.entry(ErrorCategory.CAPTCHA_REQUIRED,
                                        (Consumer<DalvetoAppException>) (errorCaptcha) -> {
                                            // Only a first attempt offers a captcha: the retry
                                            // passes a non-null shouldRetry, so a second
                                            // CAPTCHA_REQUIRED error still matches this override
                                            // but does nothing further.
                                            if (shouldRetry == null) {
                                                // The error payload is cast to JSONObject before it
                                                // reaches the captcha view.
                                                onCaptchaRequiredError((JSONObject) errorCaptcha.payload(), () -> {
                                                    // A new b_2 is made on each supplier call. The
                                                    // lambda given to its c() re-runs doReserveAction
                                                    // with that same object as shouldRetry, and the
                                                    // result of c() is what the supplier returns.
                                                    b_2 retrySubj = b_2.f();
                                                    return retrySubj.c((ignored) -> doReserveAction(taskSuitePool,
                                                            poolFetchResultSource, retrySubj));
                                                });
                                            }
                                        })), InteractorError.ON_RESERVE_UNKNOWN_ERROR));

    }

    /**
     * Same pipeline and error map as doReserveAction, but it passes the source id and reports a
     * take instead of a reserve toast. Errors with no matching override are handed to the handler
     * together with ON_TAKE_TASK_UNKNOWN_ERROR.
     */
    private void doTakeTaskAction(final TaskSuitePool taskSuitePool,
                                  final String poolFetchResultSource,
                                  final String poolFetchResultSourceId,
                                  final d_2 shouldRetry) {
        mModelCallbacks.createAssignment(taskSuitePool, poolFetchResultSource, poolFetchResultSourceId)
                .compose(mLongRunningActionListener.asSingleTransformer())
                .a(with(shouldRetry))
                .observeOn(AndroidSchedulers.mainThread())
                .as(mLifecycleProvider.bindToLifecycle())
                .subscribe(
                        data -> {
                            final AssignmentExecution assignment = data.getAssignment();
                            // Both callbacks below use the pool from the server response, not the
                            // clicked one.
                            final TaskSuitePool taskSuitePool1 = data.getTaskSuitePool();
                            onTaskChanged(taskSuitePool1, assignment);
                            onTaskTakeSuccess(assignment, taskSuitePool1);
                            // Runs after onTaskTakeSuccess, which in CommonTaskItemViewCallbacks
                            // has already started the task screen.
                            onTaskShown();
                        },
                        e -> errorHandlers.handleWithOverride(e,
                                CollectionUtils.addToMap(
                                        createReserveErrorHandlers(taskSuitePool, poolFetchResultSource),
                                        CollectionUtils.entry(ErrorCategory.CAPTCHA_REQUIRED,
                                                (Consumer<DalvetoAppException>) (errorCaptcha) -> {
                                                    // As in doReserveAction, only the first attempt
                                                    // offers a captcha. The retry re-runs the take with
                                                    // the same source and source id.
                                                    if (shouldRetry == null) {
                                                        onCaptchaRequiredError((JSONObject) errorCaptcha.payload(), () -> {
                                                            b_2 retrySubj = b_2.f();
                                                            return retrySubj.c((ignored) -> doTakeTaskAction(taskSuitePool,
                                                                    poolFetchResultSource,
                                                                    poolFetchResultSourceId, retrySubj));
                                                        });
                                                    }
                                                })), InteractorError.ON_TAKE_TASK_UNKNOWN_ERROR
                        ));

    }

    /**
     * A null argument gives a pass-through transformer, so first attempts are unchanged. Otherwise
     * two operators are added whose lambdas call shouldRetry.c() and shouldRetry.a(err).
     */
    private <T> SingleTransformer<T, T> with(final d_2 shouldRetry) {
        if (shouldRetry == null) {
            return (src) -> src;
        } else {
            return (src) -> src
                    .b((ignored) -> shouldRetry.c())
                    .c((err) -> shouldRetry.a(err));
        }
    }

    @Override
    public void onReserveClick(final TaskSuitePool taskSuitePool, final String poolFetchSource) {
        // A null shouldRetry marks this as a first attempt, which enables the captcha branch.
        doReserveAction(taskSuitePool, poolFetchSource, null);
    }

    @Override
    public void onExhaustedQuotaClick(final long poolId) {
        // Loads the counts through the model, then passes them on the main thread to the
        // AssignmentsCount overload. Failures are only reported through AnalyticUtils; the user
        // sees no message.
        mModelCallbacks.loadAssignmentsCount(poolId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(mLifecycleProvider.bindToLifecycle())
                .subscribe(this::onExhaustedQuotaClick, AnalyticUtils::reportFilteredNonFatal);
    }

    @Override
    public void onTakeTaskClick(final TaskSuitePool taskSuitePool,
                            final String poolFetchResultSource,
                            final String poolFetchResultSourceId) {

        // A null shouldRetry marks this as a first attempt, which enables the captcha branch.
        doTakeTaskAction(taskSuitePool, poolFetchResultSource, poolFetchResultSourceId, null);
    }


    @Override
    public void onGetDirectionsButtonClick(final AssignmentExecution assignment, final String source) {
        mViewCallbacks.onGetDirectionsButtonClick(assignment, source);
    }

    @Override
    public StandardErrorsView standardErrorsView() {
        return mViewCallbacks.standardErrorsView();
    }

    @Override
    public void onShowInstruction(final long poolId) {
        mViewCallbacks.onShowInstruction(poolId);
    }

    @Override
    public void onAssignmentNotExistsError(final TaskSuitePool taskSuitePool,
                                           final String poolFetchSource) {
        mViewCallbacks.onAssignmentNotExistsError(taskSuitePool, poolFetchSource);
    }

    @Override
    public void onAssignmentsExhaustedError(final TaskSuitePool taskSuitePool,
                                            final String poolFetchSource) {
        mViewCallbacks.onAssignmentsExhaustedError(taskSuitePool, poolFetchSource);
    }

    @Override
    public void onPreviewTaskClick(final Collection<Long> poolIds, final String poolFetchResultSource,
                                   final String poolFetchResultSourceId, final boolean byUser, final PreviewType previewType) {
        mViewCallbacks.onPreviewTaskClick(poolIds, poolFetchResultSource, poolFetchResultSourceId, byUser, previewType);
    }

    @Override
    public void onReserveTooManyActiveAssignmentsError(final TaskSuitePool taskSuitePool,
                                                       final String poolFetchSource) {
        mViewCallbacks.onReserveTooManyActiveAssignmentsError(taskSuitePool, poolFetchSource);
    }

    @Override
    public void onResumeTaskClick(final TaskSuitePool taskSuitePool, final String poolFetchResultSource) {
        mViewCallbacks.onResumeTaskClick(taskSuitePool, poolFetchResultSource);
    }

    @Override
    public void onTaskChanged(final TaskSuitePool taskSuitePool, final AssignmentExecution assignment) {
        mViewCallbacks.onTaskChanged(taskSuitePool, assignment);
    }

    @Override
    public void onTaskReservedSuccess(long schedulePlannedDuration, final Integer projectAssignmentsQuotaLeft) {
        // When the server gave no quota left, no reserve notification is sent at all, so the
        // view's toast never formats a null quota.
        if (projectAssignmentsQuotaLeft != null) {
            mViewCallbacks.onTaskReservedSuccess(schedulePlannedDuration, projectAssignmentsQuotaLeft);
        }
    }

    @Override
    public void onTaskShown() {
        mViewCallbacks.onTaskShown();
    }

    @Override
    public void onTaskTakeSuccess(final AssignmentExecution assignment, final TaskSuitePool taskSuitePool) {
        mViewCallbacks.onTaskTakeSuccess(assignment, taskSuitePool);
    }

    @Override
    public void onChooseMapTaskClick(final TaskSuitePoolsGroup taskSuitePoolsGroup) {
        mViewCallbacks.onChooseMapTaskClick(taskSuitePoolsGroup);
    }

    /**
     * Target of the method reference in onExhaustedQuotaClick(long); the stream emits
     * AssignmentsCount, so this overload is chosen.
     */
    @Override
    public void onExhaustedQuotaClick(final AssignmentsCount assignmentsCount) {
        mViewCallbacks.onExhaustedQuotaClick(assignmentsCount);
    }

    @Override
    public void onCaptchaRequiredError(final JSONObject errorData,
                                       final OnSuccessCompletableSupplier retryActionSupplier) {
        mViewCallbacks.onCaptchaRequiredError(errorData, retryActionSupplier);
    }

}
