/*
 * Assignment progress that carries one exact value as a Double.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

data class ExactProgress(
    override val progress: Double
) : AssignmentsProgress() {
}
