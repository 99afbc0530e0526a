/*
 * Connects one assignment's presenter to a sandbox channel in both directions. The constructor
 * subscribes to four incoming assignment events and forwards each to the matching presenter method
 * on the Android main thread. Going out, start and resume send the assignment's JSON with
 * triggerOut, pause sends it with triggerOutRequest, and submit, skip, finish and requestSolutions
 * issue named requests whose reply arrives as a Maybe. destroy unregisters the incoming listeners;
 * until then they keep a reference to the presenter.
 */
package com.yandex.dalveto.androidapp.workspace;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.task.workspace.model.TaskWorkspaceModel;
import com.yandex.dalveto.androidapp.workspace.utils.EventEmitter;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Maybe;

import org.json.JSONObject;

public class AssignmentClient {
    private final AssignmentExecution mAssignment;
    private final TaskSuitePool mAssignmentPool;
    private final SandboxChannel mSandboxChannel;
    /**
     * All incoming listeners are registered through this bundle rather than directly on the
     * channel, so the single off() in destroy removes all four together.
     */
    private final SandboxChannel.ListenersBundle mSandboxChannelBundle;

    public AssignmentClient(final TaskWorkspaceModel.Presenter presenter, SandboxChannel sandboxChannel, AssignmentExecution assignmentExecution, TaskSuitePool taskSuitePool) {
        this.mAssignment = assignmentExecution;
        this.mAssignmentPool = taskSuitePool;
        this.mSandboxChannel = sandboxChannel;
        this.mSandboxChannelBundle = new SandboxChannel.ListenersBundle(this.mSandboxChannel);
        this.mSandboxChannelBundle.on("assignment:submit", new EventEmitter.MessageListener() {

            @Override
            public void onMessage(final JSONObject message) {
                // Whatever thread delivers the message, scheduleDirect posts the presenter call to
                // the main thread; each listener below repeats the same hop.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {

                    public void run() {
                        presenter.onSubmitEvent(message);
                    }
                });
            }
        });
        this.mSandboxChannelBundle.on("assignment:skip", new EventEmitter.MessageListener() {

            @Override
            public void onMessage(final JSONObject message) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {

                    public void run() {
                        presenter.onSkipEvent(message);
                    }
                });
            }
        });
        this.mSandboxChannelBundle.on("assignment:finish", new EventEmitter.MessageListener() {

            @Override
            public void onMessage(final JSONObject message) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {

                    public void run() {
                        presenter.onFinishEvent(message);
                    }
                });
            }
        });
        this.mSandboxChannelBundle.on("assignment:validation:fail", new EventEmitter.MessageListener() {

            @Override
            public void onMessage(final JSONObject message) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {

                    public void run() {
                        presenter.onValidationFailEvent(message);
                    }
                });
            }
        });
    }

    /**
     * Shared by submit, skip, finish and requestSolutions: sends the named request on the channel,
     * converts the result with toMaybe and applies F() before handing it to the caller.
     */
    private Maybe<JSONObject> requestToSandboxChannel(String requestName) {
        return this.mSandboxChannel.request(requestName).toMaybe().F();
    }

    public void destroy() {
        this.mSandboxChannelBundle.off();
    }

    /**
     * Uses the same name the constructor listens to for the finish event; incoming events and
     * outgoing requests share these names.
     */
    public Maybe<JSONObject> finish() {
        return requestToSandboxChannel("assignment:finish");
    }

    public AssignmentExecution getAssignment() {
        return this.mAssignment;
    }

    public TaskSuitePool getAssignmentPool() {
        return this.mAssignmentPool;
    }

    /**
     * Unlike start and resume, pause goes through triggerOutRequest, and any reply is not passed
     * back to the caller.
     */
    public void pause() {
        this.mSandboxChannel.triggerOutRequest("assignment:pause", this.mAssignment.toJson());
    }

    public Maybe<JSONObject> requestSolutions() {
        return requestToSandboxChannel("assignment:solutions");
    }

    public void resume() {
        this.mSandboxChannel.triggerOut("assignment:resume", this.mAssignment.toJson());
    }

    public Maybe<JSONObject> skip() {
        return requestToSandboxChannel("assignment:skip");
    }

    public void start() {
        this.mSandboxChannel.triggerOut("assignment:start", this.mAssignment.toJson());
    }

    public Maybe<JSONObject> submit() {
        return requestToSandboxChannel("assignment:submit");
    }
}
