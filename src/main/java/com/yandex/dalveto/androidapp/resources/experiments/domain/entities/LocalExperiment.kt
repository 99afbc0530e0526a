/*
 * Describes a local experiment's groups and the keys under which its chosen group is stored and
 * tracked.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.entities

interface LocalExperiment<T : LocalExperiment.ExperimentGroup> {
    interface ExperimentGroup {
        val persistValue: String
        val trackingValue: String
    }

    val trackingKey: String
    val persistKey: String
    val groups: List<T>
    /**
     * The default of 1.0 gives every group an equal chance in generateGroup.
     */
    fun weight(group: T): Double = 1.0
}
