/*
 * Receives the latest assignment execution for a task suite id; AssignmentsUpdateReceiver passes
 * null when the repository finds none.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;

public interface UpdateTaskSuiteAssignmentCallback {
    void update(String taskSuiteId, AssignmentExecution assignmentExecution);
}
