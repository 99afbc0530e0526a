/*
 * Marker type for workspace services; it adds nothing to the inherited lifecycle callbacks.
 */
package com.yandex.dalveto.androidapp.task.workspace;

public interface WorkspaceService extends LifecycleHandler {
}
