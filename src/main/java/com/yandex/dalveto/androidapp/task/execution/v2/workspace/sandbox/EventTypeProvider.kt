/*
 * Contract for each companion: claim an event string, then build its type.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

interface EventTypeProvider {
    fun isForValue(value: String): Boolean
    fun get(value: String): EventType
}
