/*
 * A lifecycle handler that also reacts to an assignment starting. By default that event is handed
 * to WorkspaceServiceDefaults together with the service itself.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;

public interface WorkspaceService extends LifecycleHandler {

    default void onAssignmentStart(@NonNull AssignmentData assignmentData) {
        WorkspaceServiceDefaults.onAssignmentStart(this, assignmentData);
    }
}
