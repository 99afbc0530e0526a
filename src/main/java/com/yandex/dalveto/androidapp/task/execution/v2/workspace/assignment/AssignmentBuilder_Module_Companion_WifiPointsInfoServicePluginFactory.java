/*
 * Builds the Wi-Fi points ServicePlugin from four collaborators: a BroadcastManager, a
 * PermissionsRequester, a SandboxChannel and a WifiManager. Each get call reads all four providers
 * and forwards the values in that fixed order to the module companion's
 * wifiPointsInfoServicePlugin, which must not return null.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment;

import android.net.wifi.WifiManager;

import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox.SandboxChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentBuilder_Module_Companion_WifiPointsInfoServicePluginFactory implements Factory {
    private final Provider broadcastManagerProvider;
    private final Provider permissionsRequesterProvider;
    private final Provider sandboxChannelProvider;
    private final Provider wifiManagerProvider;

    /**
     * The four raw providers are matched to fields by position, so swapping two arguments in a
     * call to this constructor or to create still compiles but fails with ClassCastException when
     * get casts the values.
     */
    public AssignmentBuilder_Module_Companion_WifiPointsInfoServicePluginFactory(Provider broadcastManagerProvider, Provider permissionsRequesterProvider, Provider sandboxChannelProvider, Provider wifiManagerProvider) {
        this.broadcastManagerProvider = broadcastManagerProvider;
        this.permissionsRequesterProvider = permissionsRequesterProvider;
        this.sandboxChannelProvider = sandboxChannelProvider;
        this.wifiManagerProvider = wifiManagerProvider;
    }

    public static AssignmentBuilder_Module_Companion_WifiPointsInfoServicePluginFactory create(Provider broadcastManagerProvider, Provider permissionsRequesterProvider, Provider sandboxChannelProvider, Provider wifiManagerProvider) {
        return new AssignmentBuilder_Module_Companion_WifiPointsInfoServicePluginFactory(broadcastManagerProvider, permissionsRequesterProvider, sandboxChannelProvider, wifiManagerProvider);
    }

    public static ServicePlugin wifiPointsInfoServicePlugin(BroadcastManager broadcastManager, PermissionsRequester permissionsRequester, SandboxChannel sandboxChannel, WifiManager wifiManager) {
        return (ServicePlugin) Preconditions.checkNotNull(AssignmentBuilder.Module.Companion.wifiPointsInfoServicePlugin(broadcastManager, permissionsRequester, sandboxChannel, wifiManager));
    }

    @Override
    public ServicePlugin get() {
        // No value is cached here: every call asks all four providers again and returns whatever
        // plugin the module method builds from them.
        return wifiPointsInfoServicePlugin((BroadcastManager) this.broadcastManagerProvider.get(), (PermissionsRequester) this.permissionsRequesterProvider.get(), (SandboxChannel) this.sandboxChannelProvider.get(), (WifiManager) this.wifiManagerProvider.get());
    }
}
