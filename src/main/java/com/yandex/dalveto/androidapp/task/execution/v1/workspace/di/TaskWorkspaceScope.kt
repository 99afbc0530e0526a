/*
 * Dagger scope: bindings marked with it get one instance per component.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TaskWorkspaceScope
