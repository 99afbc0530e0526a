/*
 * Pairs a stringId value with a ComplainReason; as a data class, equality compares both fields.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos

data class ComplainItem(
        val stringId: Int,
        val reason: ComplainReason
)
