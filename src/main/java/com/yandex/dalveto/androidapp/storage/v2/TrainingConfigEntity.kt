/*
 * Immutable holder for one flag telling whether training applies.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class TrainingConfigEntity(
    val isTraining: Boolean
)
