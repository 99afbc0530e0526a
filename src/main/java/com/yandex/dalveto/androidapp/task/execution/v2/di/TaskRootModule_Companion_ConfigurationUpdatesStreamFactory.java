/*
 * Supplies a ConfigurationStream by asking the activity provider for a TaskActivity and passing it
 * to the companion's configurationUpdatesStream method. get() does this on every call without
 * caching; the static method lets callers that already hold an activity skip the provider.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di;

import com.yandex.dalveto.androidapp.task.execution.v2.ConfigurationStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskRootModule_Companion_ConfigurationUpdatesStreamFactory implements Factory {
    /**
     * Queried on each get(); the result is cast to TaskActivity, so a provider of another type
     * fails with ClassCastException.
     */
    private final Provider activityProvider;

    public TaskRootModule_Companion_ConfigurationUpdatesStreamFactory(Provider activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ConfigurationStream get() {
        return configurationUpdatesStream((TaskActivity) activityProvider.get());
    }

    public static ConfigurationStream configurationUpdatesStream(TaskActivity activity) {
        // Throws NullPointerException if the companion returns null, so consumers never receive a
        // null stream.
        return Preconditions.checkNotNullFromProvides(
                TaskRootModule.Companion.configurationUpdatesStream(activity)
        );
    }

    public static TaskRootModule_Companion_ConfigurationUpdatesStreamFactory create(Provider activityProvider) {
        return new TaskRootModule_Companion_ConfigurationUpdatesStreamFactory(activityProvider);
    }
}
