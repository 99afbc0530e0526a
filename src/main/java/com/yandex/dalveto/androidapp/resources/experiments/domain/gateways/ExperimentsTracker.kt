/*
 * Receives reports about experiments: a local experiment group being generated, an experiment
 * being applied, the set of keys fetched, and an expected env key being missing.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.gateways

import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ExperimentName
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ResolvedLocalExperiment

interface ExperimentsTracker {
    fun reportLocalExperimentGenerated(resolvedExperiment: ResolvedLocalExperiment)
    fun reportExperimentApplied(experimentName: ExperimentName)
    fun reportExperimentsFetched(experimentKeys: Set<String>)
    fun reportEnvExperimentMissing(experimentKey: String)
}
