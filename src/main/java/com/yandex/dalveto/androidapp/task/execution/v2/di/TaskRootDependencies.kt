/*
 * Combines app-wide dependencies with those TaskExecutionBuilder's workers need, for
 * TaskRootComponent.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.di

import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionBuilder
import dependencies.AppDependencies

interface TaskRootDependencies : AppDependencies, TaskExecutionBuilder.WorkerDependencies
