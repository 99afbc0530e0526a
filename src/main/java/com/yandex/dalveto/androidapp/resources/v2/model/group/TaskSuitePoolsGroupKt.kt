/*
 * Joins list elements into a bracketed, comma-separated id string.
 */
@file:JvmName("TaskSuitePoolsGroupKt")

package com.yandex.dalveto.androidapp.resources.v2.model.group

internal fun <T>List<T>.toIdString() =
    this.joinToString(separator = ",", prefix = "[", postfix = "]")
