/*
 * Common base for task execution workflows: a Workflow over TaskExecutionContext and
 * TaskExecutionActionableItem that subclasses can also write to a Parcel.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workflows

import android.os.Parcelable
import com.uber.rib.workflow.core.Workflow
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionActionableItem
import com.yandex.dalveto.androidapp.task.execution.v2.TaskExecutionContext

abstract class BaseTaskExecutionWorkflow : Workflow<TaskExecutionContext, TaskExecutionActionableItem>(), Parcelable
