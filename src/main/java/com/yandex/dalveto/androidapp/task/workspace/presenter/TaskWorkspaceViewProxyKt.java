package com.yandex.dalveto.androidapp.task.workspace.presenter;

/**
 * Declares no members, fields or methods.
 */
public final class TaskWorkspaceViewProxyKt {
}
