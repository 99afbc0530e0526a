/*
 * Exposes the TelephonyManager obtained from a TaskActivity as a Dagger factory: get asks the
 * activity provider for the activity on every call and passes it to the module companion's
 * telephonyManager method, whose result must be non-null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.telephony.TelephonyManager;

import com.yandex.dalveto.androidapp.task.execution.v2.TaskActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_TelephonyManagerFactory implements Factory {
    private final Provider activityProvider;

    public AssignmentBuilder_Module_Companion_TelephonyManagerFactory(Provider activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static AssignmentBuilder_Module_Companion_TelephonyManagerFactory create(Provider activityProvider) {
        return new AssignmentBuilder_Module_Companion_TelephonyManagerFactory(activityProvider);
    }

    public static TelephonyManager telephonyManager(TaskActivity taskActivity) {
        return (TelephonyManager) Preconditions.checkNotNull(AssignmentBuilder.Module.Companion.telephonyManager(taskActivity));
    }

    @Override
    public TelephonyManager get() {
        // The cast assumes the provider yields a TaskActivity; any other type fails with
        // ClassCastException at this point.
        return telephonyManager((TaskActivity) this.activityProvider.get());
    }
}
