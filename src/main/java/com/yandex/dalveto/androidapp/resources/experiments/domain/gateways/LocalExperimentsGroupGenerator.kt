/*
 * Picks a group for a local experiment and returns the group type that experiment declares.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.gateways

import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.LocalExperiment

interface LocalExperimentsGroupGenerator {
    fun <T : LocalExperiment.ExperimentGroup> generateGroup(experiment: LocalExperiment<T>): T
}
