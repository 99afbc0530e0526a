/*
 * Casts an event's untyped data: getData throws on a mismatch or null, while optData gives null or
 * the default.
 */
@file:JvmName("SandboxEventKt")

package com.yandex.dalveto.androidapp.task.execution.v2.workspace.sandbox

inline fun <reified T : Any> SandboxEvent.getData(): T = data as T

inline fun <reified T : Any> SandboxEvent.optData(): T? = data as? T

inline fun <reified T : Any> SandboxEvent.optData(defaultValue: T): T = (data as? T) ?: defaultValue
