/*
 * Lets the embedded sandbox send log and error messages to the app's ErrorReporter. The
 * constructor registers one request listener for the subject "task-workspace-sdk:log" and one for
 * "task-workspace-sdk:error", and onDestroy unregisters both subjects. Log requests forward their
 * "data" object as a map under METRICA_EVENT_WSDK_LOG. Error requests are enriched with the
 * current pool's title and the current assignment's ids, then reported under
 * TASK_WORKSPACE_SDK_ERROR_EVENT. onPause and onResume pause and resume the reporter session that
 * follows the activity lifecycle.
 */
package com.yandex.dalveto.androidapp.workspace.services.wsdk;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.utils.JsonUtilsKt;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

import reporting.ErrorReporter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateLogsService implements WorkspaceService {
    public static final Companion Companion = new Companion();
    private static final String METRICA_EVENT_WSDK_LOG = "task_workspace_sdk_log";
    private static final String SANDBOX_ERROR_WSDK_LOG = "task-workspace-sdk:error";
    private static final String SANDBOX_EVENT_WSDK_LOG = "task-workspace-sdk:log";
    private static final String TASK_WORKSPACE_SDK_ERROR_EVENT = "task_workspace_sdk_error";
    private final SandboxChannel sandboxChannel;
    private final Workspace workspace;

    public TemplateLogsService(SandboxChannel sandboxChannel, Workspace workspace) {
        this.sandboxChannel = sandboxChannel;
        this.workspace = workspace;
        // SandboxChannel.onRequest prefixes "request:", so these listeners fire for incoming
        // messages whose eventType is REQUEST and whose subject equals the constant.
        sandboxChannel.onRequest(SANDBOX_EVENT_WSDK_LOG, new TemplateLogsListener());
        sandboxChannel.onRequest(SANDBOX_ERROR_WSDK_LOG, new ErrorLogsListener());
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Moves a value to a new key. A missing key gives null from opt, and the object is left
     * unchanged. JSONObject.NULL is not null, so it is moved like any other value. An existing
     * value under the target key is overwritten, so {"col":3} becomes {"column":3}.
     */
    private final void rename(JSONObject json, String from, String to) throws JSONException {
        Object value = json.opt(from);
        if (value == null) {
            return;
        }
        json.remove(from);
        json.put(to, value);
    }

    @Override
    public void onDestroy() {
        // offRequest(String) drops every listener on the subject, not only the two registered
        // here.
        this.sandboxChannel.offRequest(SANDBOX_EVENT_WSDK_LOG);
        this.sandboxChannel.offRequest(SANDBOX_ERROR_WSDK_LOG);
    }

    @Override
    public void onPause() {
        // Passes the reporter key string to pause the session. onResume resumes it with the same
        // string.
        ErrorReporter.pauseSession("REPORTER_API_KEY");
    }

    @Override
    public void onResume() {
        ErrorReporter.resumeSession("REPORTER_API_KEY");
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * Neither listener calls respond or fail, so the sandbox never gets a reply to these requests.
     */
    private final class ErrorLogsListener extends SandboxChannel.RequestListener {
        public ErrorLogsListener() {
        }

        @Override // com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel.RequestListener
        public void onRequest(JSONObject request) {
            try {
                JSONObject payload;
                AssignmentExecution currentAssignment = TemplateLogsService.this.workspace.getCurrentAssignment();
                JSONObject data = request.optJSONObject("data");
                // If the request has no "data" object, or shallowCopy yields null, a payload
                // holding only a placeholder message is reported instead.
                if (data == null || (payload = JsonUtilsKt.shallowCopy(data)) == null) {
                    payload = new JSONObject();
                    payload.put("message", "<no message from sdk>");
                }
                // The sandbox's "col" field is renamed to "column" before reporting.
                TemplateLogsService.this.rename(payload, "col", "column");
                // These three puts overwrite any same-named keys sent by the sandbox. They need a
                // current pool and a current assignment to be available. The project id is stored
                // as a string.
                payload.put("project_name", TemplateLogsService.this.workspace.getCurrentPool().getLightweightTec().getTitle());
                payload.put("assignment_id", currentAssignment.getId());
                payload.put("project_id", String.valueOf(currentAssignment.getProjectId()));
                Map<String, Object> map = JsonUtilsKt.toMap(payload);
                // The same map is reported through two ErrorReporter.report overloads: once
                // without the reporter key and once with it.
                ErrorReporter.report(TASK_WORKSPACE_SDK_ERROR_EVENT, map);
                ErrorReporter.report(TASK_WORKSPACE_SDK_ERROR_EVENT, map, "REPORTER_API_KEY");
            } catch (Throwable e) {
                // Any throwable, including a checked JSONException from put, leaves onRequest
                // unchanged and propagates into the channel's dispatch.
                throw sneakyThrow(e);
            }
        }

        // Rethrows checked exceptions (e.g. JSONException) without declaring them.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private final class TemplateLogsListener extends SandboxChannel.RequestListener {

        public TemplateLogsListener() {
        }

        @Override // com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel.RequestListener
        public void onRequest(JSONObject request) {
            JSONObject data = request.optJSONObject("data");
            // Log requests without a "data" object are dropped silently.
            if (data != null) {
                ErrorReporter.report(TemplateLogsService.METRICA_EVENT_WSDK_LOG, JsonUtilsKt.toMap(data), "REPORTER_API_KEY");
            }
        }
    }
}
