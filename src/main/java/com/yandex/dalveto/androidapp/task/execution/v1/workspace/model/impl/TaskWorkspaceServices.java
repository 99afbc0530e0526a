/*
 * Fans each workspace lifecycle event out to a list of WorkspaceService objects, so callers can
 * treat several services as one. Services are collected with Builder.add and receive every event
 * in the order they were added. A service added twice gets each event twice, and an empty builder
 * yields an object whose events do nothing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TaskWorkspaceServices implements WorkspaceService {

    public static class Builder {
        /**
         * build hands this same list to the new object without copying it, so services added after
         * build also receive events.
         */
        private final List<WorkspaceService> services = new ArrayList<>();

        public Builder add(WorkspaceService service) {
            services.add(service);
            return this;
        }

        public TaskWorkspaceServices build() {
            return new TaskWorkspaceServices(services);
        }
    }

    private final List<WorkspaceService> services;

    /**
     * Calls task on each service in turn; if one throws, the exception propagates and the later
     * services miss that event.
     */
    private void delegateToServices(Consumer<WorkspaceService> task) {
        for (WorkspaceService service: services) {
            task.consume(service);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        delegateToServices(service -> service.onActivityResult(requestCode, resultCode, intent));
    }

    @Override
    public void onAssignmentStart(AssignmentData assignment) {
        delegateToServices(service -> service.onAssignmentStart(assignment));
    }

    @Override
    public void onDestroy() {
        delegateToServices(WorkspaceService::onDestroy);
    }

    @Override
    public void onPause() {
        delegateToServices(WorkspaceService::onPause);
    }

    @Override
    public void onResume() {
        delegateToServices(WorkspaceService::onResume);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        delegateToServices(service -> service.onSaveInstanceState(outState));
    }

    @Override
    public void onStart() {
        delegateToServices(WorkspaceService::onStart);
    }

    @Override
    public void onStop() {
        delegateToServices(WorkspaceService::onStop);
    }

    private TaskWorkspaceServices(List<WorkspaceService> services) {
        this.services = services;
    }
}
