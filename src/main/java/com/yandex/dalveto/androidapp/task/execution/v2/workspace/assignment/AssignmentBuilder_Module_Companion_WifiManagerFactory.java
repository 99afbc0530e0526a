/*
 * Same shape as the telephony factory but for WifiManager: get pulls a TaskActivity from its
 * provider and delegates to the module companion's wifiManager method, and the static wifiManager
 * lets callers skip the provider.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.net.wifi.WifiManager;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_WifiManagerFactory implements Factory {
    private final Provider activityProvider;

    public AssignmentBuilder_Module_Companion_WifiManagerFactory(Provider activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static AssignmentBuilder_Module_Companion_WifiManagerFactory create(Provider activityProvider) {
        return new AssignmentBuilder_Module_Companion_WifiManagerFactory(activityProvider);
    }

    public static WifiManager wifiManager(TaskActivity taskActivity) {
        // A null WifiManager from the module method is turned into an immediate
        // NullPointerException instead of being injected.
        return (WifiManager) Preconditions.checkNotNull(AssignmentBuilder.Module.Companion.wifiManager(taskActivity));
    }

    @Override
    public WifiManager get() {
        return wifiManager((TaskActivity) this.activityProvider.get());
    }
}
