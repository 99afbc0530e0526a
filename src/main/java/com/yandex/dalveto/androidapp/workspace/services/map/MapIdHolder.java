/*
 * Holds the current map id shared by the map service and its geo object listener; replacing the id
 * first passes the previous one to the listener bundle's off.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

public final class MapIdHolder {

    private final SandboxChannel.ListenersBundle sandboxChannelBundle;

    private String id;

    public MapIdHolder(final SandboxChannel.ListenersBundle sandboxChannelBundle) {
        super();

        this.sandboxChannelBundle = sandboxChannelBundle;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(final String id) {
        this.sandboxChannelBundle.off(this.id);
        this.id = id;
    }
}
