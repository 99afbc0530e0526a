/*
 * Persists resolved local experiments: loadGroup returns the stored group for an experiment, or
 * null when there is none, and save and remove each take an experiment-group pair.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.gateways

import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.LocalExperiment
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ResolvedLocalExperiment

interface LocalExperimentsRepository {

    fun <T : LocalExperiment.ExperimentGroup> loadGroup(experiment: LocalExperiment<T>): T?
    fun save(resolvedExperiment: ResolvedLocalExperiment)
    fun remove(resolvedExperiment: ResolvedLocalExperiment)
}
