/*
 * Provides the workspace MenuPluginPoint from the set of menu plugins, the task activity, the
 * activity-indicator state stream and the services-sync stream. Unlike the other inputs, the
 * plugin set is handed over as a dagger Lazy, so this factory does not build the set while
 * building the point.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace;

import com.yandex.dalveto.androidapp.task.execution.v2.ActivityIndicatorStateStream;
import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPlugin;
import com.yandex.dalveto.androidapp.task.execution.v2.menu.MenuPluginPoint;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.ServicesSyncStream;

import java.util.Set;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkspaceBuilder_Module_Companion_WorkspaceMenuPluginPointFactory implements Factory<MenuPluginPoint> {
    /**
     * Source of the plugin set; get reads it only through DoubleCheck.lazy and never calls get on
     * it directly.
     */
    private final Provider<Set<MenuPlugin>> pluginsProvider;

    private final Provider<TaskActivity> activityProvider;

    private final Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider;

    private final Provider<ServicesSyncStream> servicesSyncStreamProvider;

    public WorkspaceBuilder_Module_Companion_WorkspaceMenuPluginPointFactory(
            Provider<Set<MenuPlugin>> pluginsProvider,
            Provider<TaskActivity> activityProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<ServicesSyncStream> servicesSyncStreamProvider) {
        this.pluginsProvider = pluginsProvider;
        this.activityProvider = activityProvider;
        this.activityIndicatorStateStreamProvider = activityIndicatorStateStreamProvider;
        this.servicesSyncStreamProvider = servicesSyncStreamProvider;
    }

    public static WorkspaceBuilder_Module_Companion_WorkspaceMenuPluginPointFactory create(
            Provider<Set<MenuPlugin>> pluginsProvider, Provider<TaskActivity> activityProvider,
            Provider<ActivityIndicatorStateStream> activityIndicatorStateStreamProvider,
            Provider<ServicesSyncStream> servicesSyncStreamProvider) {
        return new WorkspaceBuilder_Module_Companion_WorkspaceMenuPluginPointFactory(pluginsProvider,
                activityProvider, activityIndicatorStateStreamProvider, servicesSyncStreamProvider);
    }

    /**
     * The MenuPlugin from requesterComplaintsMenuProvider depends on a WorkspaceRouter, and the
     * router factory takes a MenuPluginPoint. If that plugin belongs to this set, resolving the
     * set eagerly here could loop back on itself; taking a Lazy postpones that resolution.
     */
    public static MenuPluginPoint workspaceMenuPluginPoint(Lazy<Set<MenuPlugin>> plugins, TaskActivity activity,
            ActivityIndicatorStateStream activityIndicatorStateStream,
            ServicesSyncStream servicesSyncStream) {
        return Preconditions
                .checkNotNullFromProvides(WorkspaceBuilder.Module.Companion.workspaceMenuPluginPoint(plugins, activity, activityIndicatorStateStream, servicesSyncStream));
    }

    @Override
    public MenuPluginPoint get() {
        // DoubleCheck.lazy wraps the provider so the set is fetched at most once per Lazy and then
        // cached, with locking for concurrent first calls. The other three dependencies are
        // fetched immediately.
        return workspaceMenuPluginPoint(DoubleCheck.lazy(pluginsProvider), activityProvider.get(), activityIndicatorStateStreamProvider.get(), servicesSyncStreamProvider.get());
    }
}
