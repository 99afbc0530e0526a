package com.yandex.dalveto.androidapp.task.execution.v2

import com.uber.rib.workflow.core.Step

/**
 * What a step of the task flow hands on: its value, whatever it is, and the item that acts next.
 */
typealias StepData = Step.Data<*, *>
