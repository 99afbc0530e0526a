package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;

/**
 * What a WorkspaceService does by default, for the services that do nothing more.
 */
public final class WorkspaceServiceDefaults {
    private WorkspaceServiceDefaults() {
    }

    /**
     * A service that keeps no state of an assignment has nothing to do when one starts.
     */
    public static void onAssignmentStart(@NonNull WorkspaceService service, @NonNull AssignmentData assignmentData) {
    }
}
