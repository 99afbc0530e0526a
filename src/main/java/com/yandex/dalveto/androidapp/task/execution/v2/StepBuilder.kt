/*
 * Builds a workflow step under a parent item; isForInput tells which inputs a builder takes.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step

interface StepBuilder {
    fun isForInput(input: Any): Boolean
    fun <A : ActionableItem> build(input: Any, parentActionableItem: A): Step<*, *>
}
