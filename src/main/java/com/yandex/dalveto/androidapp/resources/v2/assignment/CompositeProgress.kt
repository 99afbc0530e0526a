/*
 * A weighted average of child progress values, normalised by the sum of the weights.
 */
package com.yandex.dalveto.androidapp.resources.v2.assignment

data class CompositeProgress(
    private val weighedProgress: Map<out AssignmentsProgress, Double>
) : AssignmentsProgress() {
    /**
     * Computed once, on first access. For example, weights 1 and 3 with progress 1.0 and 0.5 give
     * 0.25 + 0.375 = 0.625; an empty map yields 0.0.
     */
    override val progress: Double by lazy {
        weighedProgress.values.let { weights ->
            weights.sum().let { weightsSum ->
                weighedProgress.entries
                    .fold(0.0) { acc, entry ->
                        acc + entry.key.progress * entry.value / weightsSum
                    }
            }
        }
    }
}
