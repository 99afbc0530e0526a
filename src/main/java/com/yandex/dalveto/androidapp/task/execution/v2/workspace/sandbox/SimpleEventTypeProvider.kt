package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

/**
 * Matches one event name exactly, the name that its event type also takes as its own.
 */
abstract class SimpleEventTypeProvider(val simpleName: String) : EventTypeProvider {

    override fun isForValue(value: String): Boolean = value == simpleName
}
