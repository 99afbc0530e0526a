/*
 * A contract for choosing a workflow: a caller asks whether a factory handles an arbitrary input,
 * then gets a typed RIB Workflow for that input.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.rib.workflow.core.Workflow

interface WorkflowFactory<TWorkflow: Workflow<*, *>> {
    fun isForInput(input: Any) : Boolean

    fun getWorkflow(input: Any) : TWorkflow
}
