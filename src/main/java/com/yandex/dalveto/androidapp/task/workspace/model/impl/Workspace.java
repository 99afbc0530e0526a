/*
 * Keeps one AssignmentClient for the assignment being worked on and routes lifecycle events,
 * finish/skip/submit requests and solution saving through it and the RequestStrategy. The
 * assignmentClient field is the shared state: nextAssignment swaps it out, and every delegating
 * method reads it when called, so they act on whatever assignment is current. A BehaviorSubject
 * republishes each new client so observers of getCurrentAssignmentObservable follow the switches.
 * Construction only builds the first client, and init() must be called afterwards to resume it.
 * hasNonTrainingSubmits survives recreation through the saved-instance Bundle.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.TaskWorkspaceError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.workspace.model.dtos.PreInitializedValues;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;
import com.yandex.dalveto.androidapp.workspace.AssignmentClient;
import com.yandex.dalveto.androidapp.workspace.utils.RequestStrategy;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class Workspace implements LifecycleHandler {

    private static final String TAG = "Workspace";

    /**
     * Bundle key for hasNonTrainingSubmits; onSaveInstanceState writes it and the constructor
     * reads it back.
     */
    private static final String EXTRA_HAS_NON_TRAINING_SUBMITS = "hasNonTrainingSubmits";

    private final TaskWorkspaceModel.Presenter presenter;

    private final RequestStrategy requestStrategy;
    private final NetworkManager networkManager;
    private final SubmitPossibilityChecker submitPossibilityChecker;

    private final PreInitializedValues preInitializedValues;
    private final SandboxChannel appChannel;

    /**
     * Seeded with the first client and fed every replacement, so a new subscriber at once receives
     * the client currently held in assignmentClient.
     */
    private final BehaviorSubject<AssignmentClient> currentAssignmentClientSubject;

    /**
     * Replaced only in switchAssignmentClient, which destroys the previous instance first.
     */
    private AssignmentClient assignmentClient;

    /**
     * Only ever set to true, in submitAssignment's direct-submit branch for a non-training pool;
     * nothing in this class resets it to false.
     */
    private boolean hasNonTrainingSubmits;

    public Workspace(TaskWorkspaceModel.Presenter presenter,
                     RequestStrategy requestStrategy,
                     SubmitPossibilityChecker submitPossibilityChecker,
                     NetworkManager networkManager,
                     PreInitializedValues preInitializedValues,
                     Bundle savedInstanceState) {

        this.presenter = presenter;
        this.requestStrategy = requestStrategy;
        this.submitPossibilityChecker = submitPossibilityChecker;
        this.networkManager = networkManager;
        this.preInitializedValues = preInitializedValues;
        this.appChannel = preInitializedValues.getAppChannel();

        // The first client is created from the prefetched assignment data before the subject, so
        // the subject's default value is this non-null client.
        assignmentClient = createAssignmentClient(preInitializedValues.getAssignmentData());
        currentAssignmentClientSubject = BehaviorSubject.createDefault(assignmentClient);

        // false is the default passed for a missing value, as on a first launch.
        hasNonTrainingSubmits =
                SavedStateUtils.getBooleanArg(savedInstanceState, EXTRA_HAS_NON_TRAINING_SUBMITS, false);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Solutions are saved before the client is paused; saving happens only when the assignment
        // is ACTIVE.
        saveCurrentSolutions();

        assignmentClient.pause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Only the current client is destroyed here; earlier clients were destroyed when they were
        // replaced.
        assignmentClient.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(EXTRA_HAS_NON_TRAINING_SUBMITS, hasNonTrainingSubmits);
    }

    public PreInitializedValues getPreInitializedValues() {
        return preInitializedValues;
    }

    /**
     * Resumes the first client; WorkspaceInitializer calls this only after the sandbox answers
     * dalveto:assets:setup:done.
     */
    public void init() {
        assignmentClient.resume();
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

    public AssignmentExecution getCurrentAssignment() {
        return assignmentClient.getAssignment();
    }

    /**
     * Each client from the subject is mapped to its assignment, so subscribers get the current
     * assignment first and then one more for every switch.
     */
    public Observable<AssignmentExecution> getCurrentAssignmentObservable() {
        return currentAssignmentClientSubject.map(AssignmentClient::getAssignment);
    }

    public TaskSuitePool getCurrentPool() {
        return assignmentClient.getAssignmentPool();
    }

    public boolean hasNonTrainingSubmits() {
        return hasNonTrainingSubmits;
    }

    /**
     * The pool is read when this is called, not on subscription; a later switch does not change
     * which pool the request targets.
     */
    public Single<AssignmentData> nextAssignment() {
        TaskSuitePool taskSuitePool = assignmentClient.getAssignmentPool();

        if (taskSuitePool.isMapTask()) {
            // Map-task pools fail at once with NO_NEXT_ASSIGNMENT_FOR_MAP_POOL and no request is
            // made.
            return Single.error(newNoNextAssignmentException());
        }

        return requestStrategy.nextAssignmentRx(taskSuitePool)
                .doOnSuccess(this::switchAssignmentClient);
    }

    /**
     * The solutions argument is only logged; the request carries only the current assignment.
     */
    public Single<AssignmentExecutionAction> finishAssignment(JSONObject solutions) {
        Timber.tag(TAG).d("Finishing: %s", solutions);

        AssignmentExecution assignment = assignmentClient.getAssignment();

        return requestStrategy.finishAssignmentRx(assignment);
    }

    public Single<AssignmentExecutionAction> skipAssignment(JSONObject solutions) {
        Timber.tag(TAG).d("Skipping: %s", solutions);

        AssignmentExecution assignment = assignmentClient.getAssignment();

        return requestStrategy.skipAssignmentRx(assignment);
    }

    /**
     * Chooses between scheduling and sending the submit: a map-task pool whose checker allows
     * submitting goes to the connectivity check, everything else submits directly. For example, a
     * map task with canSubmit true and no connectivity yields false and falls through to the
     * direct submit.
     */
    public Maybe<AssignmentExecutionAction> submitAssignment(JSONObject solutions) {
        Timber.tag(TAG).d("Submitting: %s", solutions.toString());

        // solutions must contain a "data" object; if it is absent, optJSONObject returns null and
        // the chained call throws NullPointerException before any Rx step runs.
        JSONArray solutionsArray = solutions.optJSONObject("data").optJSONArray("solutions");
        // Assignment and pool are captured now, so a client switch during the request does not
        // change the submit's target.
        AssignmentExecution assignment = assignmentClient.getAssignment();
        TaskSuitePool taskSuitePool = assignmentClient.getAssignmentPool();

        // fromCallable defers the map-task and canSubmit check until subscription.
        return Single.fromCallable(() -> taskSuitePool.isMapTask() && submitPossibilityChecker.canSubmit())
                .flatMap(r -> {
                    if (r) {
                        return networkManager.checkInternetConnectivity();
                    } else {
                        return Single.just(false);
                    }
                })
                .flatMapMaybe(hasInternet -> {
                    if (hasInternet) {
                        // The connected map-task branch hands the solutions to
                        // scheduleSubmitAssignment and pairs it with a MAP_TASK_DELAYED_SUBMIT
                        // error.
                        return requestStrategy
                                .scheduleSubmitAssignment(assignment, solutionsArray)
                                .i(Maybe.error(newMapTaskDelayedSubmitError()));
                    } else {
                        return requestStrategy.submitAssignmentRx(assignment, solutionsArray)
                                .toMaybe()
                                .G(throwable -> {
                                    DalvetoAppException dalvetoAppException = DalvetoAppException.cast(throwable);
                                    // A TASK_VALIDATION_ERROR is sent to the sandbox as
                                    // assignment:validation:fail with the exception payload, and
                                    // the lambda returns true for it; every other error category
                                    // returns false.
                                    if (dalvetoAppException.getCode() == ErrorCategory.TASK_VALIDATION_ERROR) {
                                        appChannel.triggerOut("assignment:validation:fail",
                                                dalvetoAppException.payload());

                                        return true;
                                    }

                                    return false;
                                })
                                .p(ignored -> {
                                    // Training pools never set the flag.
                                    if (!taskSuitePool.getTrainingDetails().isTraining()) {
                                        hasNonTrainingSubmits = true;
                                    }
                                });
                    }
                });

    }

    /**
     * Both error builders pass null for the last three constructor arguments and differ only in
     * error and category.
     */
    private Throwable newMapTaskDelayedSubmitError() {
        return new DalvetoAppException(
                TaskWorkspaceError.MAP_TASK_DELAYED_SUBMIT,
                ErrorCategory.MAP_TASK_DELAYED_SUBMIT,
                null,
                null,
                null
        );
    }

    private DalvetoAppException newNoNextAssignmentException() {
        return new DalvetoAppException(
                TaskWorkspaceError.NO_NEXT_ASSIGNMENT_FOR_MAP_POOL,
                ErrorCategory.NO_NEXT_ASSIGNMENT_FOR_MAP_POOL,
                null,
                null,
                null
        );
    }

    /**
     * The subscription is fire-and-forget; its Disposable is dropped, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    private void saveCurrentSolutions() {
        AssignmentExecution assignment = assignmentClient.getAssignment();

        if (assignment.getStatus() == AssignmentExecution.Status.ACTIVE) {

            // The "data" array of the sandbox's solutions reply is saved under the assignment's id
            // captured above.
            assignmentClient.requestSolutions()
                    .map(solutions -> solutions.optJSONArray("data"))
                    .u(solutions -> requestStrategy.saveSolutionsRx(assignment.getId(), solutions))
                    .subscribe(Functions.EMPTY_ACTION, h.g.a.b.b.a::e);
        }
    }

    /**
     * Order: destroy the old client, build the new one, publish it, then start it. Publishing
     * before start means observers see the new assignment before the client starts. The
     * replacement is started rather than resumed, unlike the first client.
     */
    private void switchAssignmentClient(AssignmentData assignmentPoolData) {
        assignmentClient.destroy();

        assignmentClient = createAssignmentClient(assignmentPoolData);

        currentAssignmentClientSubject.onNext(assignmentClient);

        assignmentClient.start();
    }

    /**
     * Each client shares the presenter and sandbox channel and gets its own assignment and pool.
     */
    private AssignmentClient createAssignmentClient(AssignmentData assignmentPoolData) {
        return new AssignmentClient(
                presenter,
                appChannel,
                assignmentPoolData.getAssignment(),
                assignmentPoolData.getTaskSuitePool()
        );
    }

}
