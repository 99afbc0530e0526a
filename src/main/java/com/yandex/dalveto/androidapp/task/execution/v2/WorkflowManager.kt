/*
 * Picks a workflow for any input by asking each registered factory, in list order, whether it
 * accepts that input, and using an optional fallback factory when none does. The nested builder
 * collects the factories and the fallback before it creates the manager.
 */
package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.rib.workflow.core.Workflow

class WorkflowManager<TWorkflow : Workflow<*, *>>(private val factories: List<WorkflowFactory<out TWorkflow>>, private val fallbackFactory: WorkflowFactory<out TWorkflow>?) {

    /**
     * The first factory that accepts the input wins, so registration order settles overlaps. With
     * no match this returns the fallback, which may be null.
     */
    private fun findFactory(input: Any): WorkflowFactory<out TWorkflow>? {
        for (f in factories) {
            if (f.isForInput(input)) {
                return f
            }
        }

        return fallbackFactory
    }

    /**
     * Throws only when no factory matched and no fallback was set.
     */
    fun getWorkflow(input: Any): TWorkflow = findFactory(input)?.getWorkflow(input)
            ?: throw NoSuchElementException("No WorkflowFactory found for <$input>")

    internal class Builder<TWorkflow : Workflow<*, *>> {
        private val factories = mutableListOf<WorkflowFactory<out TWorkflow>>()
        private var fallbackFactory: WorkflowFactory<out TWorkflow>? = null

        fun addFactory(factory: WorkflowFactory<out TWorkflow>) = apply { factories.add(factory) }
        fun fallback(factory: WorkflowFactory<out TWorkflow>) = apply { this.fallbackFactory = factory }
        // The list is copied, so later addFactory calls leave an already built manager unchanged.
        fun build(): WorkflowManager<TWorkflow> = WorkflowManager(factories.toList(), fallbackFactory)
    }
}
