/*
 * Answers whether a value belongs to this provider by matching the whole string against a pattern
 * compiled once.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

import kotlin.text.Regex

abstract class RegexEventTypeProvider(pattern: String) : EventTypeProvider {
    protected val regex: Regex = pattern.toRegex()

    override fun isForValue(value: String): Boolean = value.matches(regex)
}
