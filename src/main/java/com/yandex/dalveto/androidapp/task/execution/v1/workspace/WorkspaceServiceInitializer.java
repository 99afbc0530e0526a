/*
 * Single-method contract for setting up a service against a workspace and its sandbox channel.
 * savedInstanceState may be null, so implementations must also handle starting without any saved
 * state.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl.Workspace;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel;

public interface WorkspaceServiceInitializer {

    void init(@NonNull Workspace workspace,
              @NonNull SandboxChannel sandboxChannel,
              @Nullable Bundle savedInstanceState);
}
