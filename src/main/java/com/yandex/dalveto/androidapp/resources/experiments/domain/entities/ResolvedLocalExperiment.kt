/*
 * Pairs an experiment with its chosen group for saving, removing and tracking.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.entities

data class ResolvedLocalExperiment(
    val experiment: LocalExperiment<*>,
    val experimentGroup: LocalExperiment.ExperimentGroup,
)
