/*
 * Single-method contract for setting up a service with the workspace, the app channel and the
 * saved state, which can be null.
 */
package com.yandex.dalveto.androidapp.task.workspace;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.task.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel;

public interface WorkspaceServiceInitializer {

    void init(Workspace workspace, SandboxChannel appChannel, Bundle savedInstanceState);

}
