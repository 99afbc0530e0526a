/*
 * Immutable holder for a single total grade that may be null.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class GradeEntity(
    val totalGrade: Double?
)
