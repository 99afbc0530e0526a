package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.AssignmentClient;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.RequestStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import timber.log.Timber;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.internal.functions.Functions;
import reporting.ErrorReporter;

/**
 * Holds the current AssignmentClient and sends assignment actions through the request strategy.
 * The client is replaced whenever a switch to another assignment happens, so the assignment and
 * pool must always be read from the client at call time.
 */
public class Workspace implements LifecycleHandler {

    private static final String TAG = "Workspace";
    private final TaskWorkspaceModel.Presenter presenter;
    private final SandboxChannel appChannel;
    private final RequestStrategy requestStrategy;

    private final BehaviorSubject<AssignmentClient> currentAssignmentClientSubject;

    @NonNull
    private AssignmentClient assignmentClient;

    private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;
    private final NetworkManager networkManager;
    private final PreInitializedValues preInitializedValues;
    private final SubmitPossibilityChecker submitPossibilityChecker;

    public Workspace(TaskWorkspaceModel.Presenter presenter,
                     RequestStrategy requestStrategy,
                     SubmitPossibilityChecker submitPossibilityChecker,
                     NetworkManager networkManager,
                     PreInitializedValues preInitializedValues,
                     CommonTaskDerivedDataResolver commonTaskDerivedDataResolver,
                     Bundle sandboxState) {
        this.presenter = presenter;
        this.requestStrategy = requestStrategy;
        this.submitPossibilityChecker = submitPossibilityChecker;
        this.networkManager = networkManager;
        this.preInitializedValues = preInitializedValues;
        this.appChannel = preInitializedValues.getAppChannel();
        AssignmentData assignmentData = preInitializedValues.getAssignmentData();
        this.assignmentClient = createAssignmentClient(assignmentData);

        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;

        // Seeded with the first client, so subscribers to the assignment and pool observables get
        // a value at once. Every later switch pushes the new client here.
        currentAssignmentClientSubject = BehaviorSubject.createDefault(assignmentClient);
    }

    /**
     * Returns null when "solutions" is absent or is not a JSON array.
     */
    public static JSONArray extractSolutions(JSONObject data) {
        return data.optJSONArray("solutions");
    }

    private AssignmentClient createAssignmentClient(AssignmentData assignmentData) {
        AssignmentExecution assignment = assignmentData.getAssignment();
        TaskSuitePool taskSuitePool = assignmentData.getTaskSuitePool();
        return new AssignmentClient(presenter, appChannel, assignment, taskSuitePool);
    }

    private Throwable newMapTaskDelayedSubmitError() {
        return new DalvetoAppException(TaskWorkspaceError.MAP_TASK_DELAYED_SUBMIT, ErrorCategory.MAP_TASK_DELAYED_SUBMIT, null, null, null);
    }

    @NonNull
    private DalvetoAppException newNoNextAssignmentException() {
        return new DalvetoAppException(TaskWorkspaceError.NO_NEXT_ASSIGNMENT_FOR_MAP_POOL, ErrorCategory.NO_NEXT_ASSIGNMENT_FOR_MAP_POOL, null, null, null);
    }

    /**
     * Saves only while the assignment is ACTIVE. The chain is fire-and-forget: errors go to the
     * reporter and the subscription result is not kept, which the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    private void saveCurrentSolutions() {
        // Captured before the async chain, so solutions are saved under this assignment's id even
        // if the client is switched before the request finishes.
        AssignmentExecution currentAssignment = assignmentClient.getAssignment();
        if (currentAssignment.getStatus() == AssignmentExecution.Status.ACTIVE) {
            assignmentClient.requestSolutions()
                    .map(solutionsState -> solutionsState.optJSONArray("data"))
                    .flatMapCompletable(solutions -> requestStrategy.saveSolutionsRx(currentAssignment.getId(), solutions))
                    .subscribe(Functions.EMPTY_ACTION, ErrorReporter::report);
        }
    }

    /**
     * The old client is destroyed before the field is replaced. Observers receive the new client
     * before start() runs on it.
     */
    private void switchAssignmentClient(AssignmentData assignmentData) {
        assignmentClient.destroy();
        assignmentClient = createAssignmentClient(assignmentData);
        currentAssignmentClientSubject.onNext(assignmentClient);
        assignmentClient.start();
    }

    /**
     * Finishes whichever assignment the current client holds when this is called, not when the
     * Single is subscribed.
     */
    public Single<AssignmentExecutionAction> finishAssignment(JSONObject validationState) {
        Timber.tag(TAG).d("Finishing: %s", validationState);

        AssignmentExecution assignment = assignmentClient.getAssignment();
        return requestStrategy.finishAssignmentRx(assignment);
    }

    public AssignmentExecution getCurrentAssignment() {
        return assignmentClient.getAssignment();
    }

    public Observable<AssignmentExecution> getCurrentAssignmentObservable() {
        return currentAssignmentClientSubject.map(AssignmentClient::getAssignment);
    }

    public TaskSuitePool getCurrentPool() {
        return assignmentClient.getAssignmentPool();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void init() {
        assignmentClient.resume();
    }

    /**
     * A map-task pool has no next assignment, so this fails with NO_NEXT_ASSIGNMENT_FOR_MAP_POOL
     * without calling the request strategy.
     */
    public Single<AssignmentData> nextAssignment() {
        TaskSuitePool pool = assignmentClient.getAssignmentPool();

        if (pool.isMapTask(commonTaskDerivedDataResolver)) {
            return Single.error(newNoNextAssignmentException());
        }

        // The client is swapped only on success. On error the current assignment stays in place.
        return requestStrategy.nextAssignmentRx(pool)
                .doOnSuccess(this::switchAssignmentClient);
    }

    /**
     * Only the current client needs destroying, because earlier clients were destroyed when they
     * were switched out.
     */
    @Override
    public void onDestroy() {
        assignmentClient.destroy();
    }

    @Override
    public void onPause() {
        // Saving is started before the client is paused.
        saveCurrentSolutions();
        assignmentClient.pause();
    }

    public Maybe<JSONObject> requestAssignmentFinish() {
        return assignmentClient.finish();
    }

    public Maybe<JSONObject> requestAssignmentSkip() {
        return assignmentClient.skip();
    }

    public Maybe<JSONObject> requestAssignmentSubmit() {
        return assignmentClient.submit();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public Single<AssignmentExecutionAction> skipAssignment(JSONObject validationState) {
        Timber.tag(TAG).d("Skipping: %s", validationState);

        AssignmentExecution assignment = assignmentClient.getAssignment();
        return requestStrategy.skipAssignmentRx(assignment);
    }

    public Maybe<AssignmentExecutionAction> submitAssignment(@NonNull JSONObject validationState) {
        Timber.tag(TAG).d("Submitting: %s", validationState.toString());

        // solutions stays null when validationState has no "data" object, or when data has no
        // "solutions" array. That null is passed on unchanged to both the scheduled and the direct
        // submit.
        JSONObject data = validationState.optJSONObject("data");
        JSONArray solutions = Optional.ofNullable(data)
                .map(Workspace::extractSolutions)
                .orNull();

        AssignmentExecution assignment = assignmentClient.getAssignment();
        TaskSuitePool pool = assignmentClient.getAssignmentPool();

        // Connectivity is checked only for a map-task pool where canSubmit() holds. Otherwise no
        // network check is made and the submit goes out directly. delaySubmit is exactly what
        // checkInternetConnectivity emits.
        return Single
                .fromCallable(() -> pool.isMapTask(commonTaskDerivedDataResolver) && submitPossibilityChecker.canSubmit())
                .flatMap(isMapTask -> {
                    if (isMapTask) {
                        return networkManager.checkInternetConnectivity();
                    }
                    return Single.just(false);
                })
                .flatMapMaybe(delaySubmit -> {
                    if (delaySubmit) {
                        // A scheduled submit is reported as a delayed-submit error
                        return requestStrategy.scheduleSubmitAssignment(assignment, solutions)
                                .andThen(Maybe.error(newMapTaskDelayedSubmitError()));
                    } else {
                        // Validation errors go to the sandbox and complete the stream
                        return requestStrategy.submitAssignmentRx(assignment, solutions).toMaybe()
                                .onErrorComplete(throwable -> {
                                    DalvetoAppException errorEvent = DalvetoAppException.cast(throwable);
                                    if (errorEvent.getCode() == ErrorCategory.TASK_VALIDATION_ERROR) {
                                        appChannel.triggerOut("assignment:validation:fail", errorEvent.payload());
                                        return true;
                                    }
                                    // Any other error, including ErrorEvents with a different
                                    // code, reaches the subscriber.
                                    return false;
                                });
                    }

                });
    }

    public Observable<TaskSuitePool> taskSuitePoolObservable() {
        return currentAssignmentClientSubject.map(AssignmentClient::getAssignmentPool);
    }

    /**
     * Fetches an assignment from the given pool. With switchToNew false, the data is only returned
     * and the current client is kept.
     */
    public Single<AssignmentData> nextAssignment(final boolean switchToNew, long newPoolId, String assignmentSignature) {
        return requestStrategy.nextAssignmentRx(newPoolId, assignmentSignature)
                .doOnSuccess(assignmentData -> {
                    if (switchToNew) {
                        switchAssignmentClient(assignmentData);
                    }
                });
    }

    public PreInitializedValues getPreInitializedValues() {
        return preInitializedValues;
    }
}
