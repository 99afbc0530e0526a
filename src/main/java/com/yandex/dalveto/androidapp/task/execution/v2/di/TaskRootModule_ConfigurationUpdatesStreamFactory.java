/*
 * Produces a ConfigurationStream from the static TaskRootModule.configurationUpdatesStream,
 * feeding it the TaskActivity taken from the injected provider. Each get() reads the provider and
 * builds a fresh result, and create() returns a new factory per call.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di;

import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskRootModule_ConfigurationUpdatesStreamFactory implements Factory {
    private final Provider activityProvider;

    public TaskRootModule_ConfigurationUpdatesStreamFactory(Provider activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ConfigurationStream get() {
        // The cast requires the provider to yield a TaskActivity.
        return configurationUpdatesStream((TaskActivity) activityProvider.get());
    }

    public static ConfigurationStream configurationUpdatesStream(TaskActivity activity) {
        // Rejects a null result with NullPointerException instead of letting it into the graph.
        return Preconditions.checkNotNullFromProvides(
                TaskRootModule.configurationUpdatesStream(activity)
        );
    }

    public static TaskRootModule_ConfigurationUpdatesStreamFactory create(Provider activityProvider) {
        return new TaskRootModule_ConfigurationUpdatesStreamFactory(activityProvider);
    }
}
