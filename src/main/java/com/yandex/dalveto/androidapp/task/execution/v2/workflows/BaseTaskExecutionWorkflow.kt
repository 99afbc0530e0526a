package com.yandex.dalveto.androidapp.task.execution.v2.workflows

import android.os.Parcelable
import com.uber.rib.workflow.core.Workflow

/**
 * Parcelable, so a workflow and its fields can be saved and restored.
 */
internal abstract class BaseTaskExecutionWorkflow : Workflow(), Parcelable
