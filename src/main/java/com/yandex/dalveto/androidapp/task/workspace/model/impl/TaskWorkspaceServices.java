/*
 * Sends each lifecycle and activity-result callback to a list of WorkspaceService objects in the
 * order they were added, so the whole list can be treated as one service. A Builder collects the
 * services, and build() wraps them; if none were added, every callback does nothing.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.WorkspaceService;
import com.yandex.dalveto.androidapp.utils.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TaskWorkspaceServices implements WorkspaceService {

    private final List<WorkspaceService> services;

    /**
     * Calls the consumer on each service in list order. An exception from one service ends the
     * loop, so the services after it miss that callback. A service added twice receives every
     * callback twice.
     */
    private void delegateToServices(Consumer<WorkspaceService> consumer) {
        for (WorkspaceService service : services) {
            consumer.consume(service);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        delegateToServices(workspaceService -> workspaceService.onActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onDestroy() {
        // The LifecycleHandler method references compile because every WorkspaceService is a
        // LifecycleHandler. onStop and onDestroy run in registration order, not reversed.
        delegateToServices(LifecycleHandler::onDestroy);
    }

    @Override
    public void onPause() {
        delegateToServices(LifecycleHandler::onPause);
    }

    @Override
    public void onResume() {
        delegateToServices(LifecycleHandler::onResume);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        delegateToServices(workspaceService -> workspaceService.onSaveInstanceState(outState));
    }

    @Override
    public void onStart() {
        delegateToServices(LifecycleHandler::onStart);
    }

    @Override
    public void onStop() {
        delegateToServices(LifecycleHandler::onStop);
    }

    private TaskWorkspaceServices(List<WorkspaceService> services) {
        this.services = services;
    }

    public static class Builder {
        private final List<WorkspaceService> services = new ArrayList<>();

        public Builder add(WorkspaceService service) {
            services.add(service);
            return this;
        }

        public TaskWorkspaceServices build() {
            return new TaskWorkspaceServices(services);
        }
    }

}
