/*
 * Connects one assignment to the sandbox channel in both directions. The constructor registers
 * listeners for four incoming assignment events, and each one forwards its message to the
 * presenter on the Android main thread. Outgoing calls come in two kinds. Start, pause and resume
 * send the assignment's JSON as a one-way message. Finish, skip, submit and solutions send a named
 * request whose reply arrives as a Maybe. destroy() unregisters the listeners through the same
 * bundle that registered them.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

import org.json.JSONObject;

import io.reactivex.Maybe;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AssignmentClient {

    @NonNull
    private final AssignmentExecution mAssignment;

    @NonNull
    private final TaskSuitePool mAssignmentPool;

    @NonNull
    private final SandboxChannel mSandboxChannel;

    @NonNull
    private final SandboxChannel.ListenersBundle mSandboxChannelBundle;

    public AssignmentClient(@NonNull final TaskWorkspaceModel.Presenter presenter,
                     @NonNull final SandboxChannel sandboxChannel,
                     @NonNull final AssignmentExecution assignment,
                     @NonNull final TaskSuitePool assignmentPool) {

        mAssignment = assignment;
        mAssignmentPool = assignmentPool;
        mSandboxChannel = sandboxChannel;

        // The bundle is kept in a field because destroy() calls off() on it to drop all four
        // handlers at once.
        mSandboxChannelBundle = new SandboxChannel.ListenersBundle(mSandboxChannel);
        // Each handler hands the presenter call to AndroidSchedulers.mainThread().scheduleDirect() rather than calling the presenter
        // directly.
        mSandboxChannelBundle.on("assignment:submit", message -> AndroidSchedulers.mainThread().scheduleDirect(() -> presenter.onSubmitEvent(message)));
        mSandboxChannelBundle.on("assignment:skip", message -> AndroidSchedulers.mainThread().scheduleDirect(() -> presenter.onSkipEvent(message)));
        mSandboxChannelBundle.on("assignment:finish", message -> AndroidSchedulers.mainThread().scheduleDirect(() -> presenter.onFinishEvent(message)));
        mSandboxChannelBundle.on("assignment:validation:fail", message -> AndroidSchedulers.mainThread().scheduleDirect(() -> presenter.onValidationFailEvent(message)));
    }

    @NonNull
    private Maybe<JSONObject> requestToSandboxChannel(@NonNull final String requestName) {
        return mSandboxChannel
                .request(requestName)
                .toMaybe()
                .onErrorComplete();
    }

    public void destroy() {
        mSandboxChannelBundle.off();
    }

    @NonNull
    public Maybe<JSONObject> finish() {
        // Unlike skip and submit, finish chains an Maybe built from an empty JSONObject onto the
        // request result.
        return requestToSandboxChannel("assignment:finish")
                .switchIfEmpty(Maybe.just(new JSONObject()));
    }

    public void pause() {
        // Pause goes through triggerOutRequest, while start and resume use triggerOut. All three
        // attach the assignment's JSON as the payload.
        mSandboxChannel.triggerOutRequest("assignment:pause", mAssignment.toJson());
    }

    @NonNull
    public Maybe<JSONObject> requestSolutions() {
        return requestToSandboxChannel("assignment:solutions");
    }

    public void resume() {
        mSandboxChannel.triggerOut("assignment:resume", mAssignment.toJson());
    }

    @NonNull
    public Maybe<JSONObject> skip() {
        return requestToSandboxChannel("assignment:skip");
    }

    public void start() {
        mSandboxChannel.triggerOut("assignment:start", mAssignment.toJson());
    }

    @NonNull
    public Maybe<JSONObject> submit() {
        return requestToSandboxChannel("assignment:submit");
    }

    @NonNull
    public AssignmentExecution getAssignment() {
        return mAssignment;
    }

    @NonNull
    public TaskSuitePool getAssignmentPool() {
        return mAssignmentPool;
    }
}
