/*
 * Sends experiment events to ErrorReporter. A missing environment key goes out as an ErrorEvent
 * wrapping a RuntimeException. Fetched, applied and locally generated experiments go out under the
 * one key KEY_EXPERIMENTS, as maps from experiment name to a status or group value. The methods
 * share no state, so they can be called in any order.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ExperimentName
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ResolvedLocalExperiment
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsTracker
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError as SettingsOperation
import reporting.ErrorReporter
import java.util.Collections

class ExperimentsTrackerImpl : ExperimentsTracker {

    override fun reportEnvExperimentMissing(experiment: String) {
        ErrorReporter.report(
                ErrorEvent(
                        SettingsOperation.ENV_EXPERIMENT_MISSING,
                        ErrorCategory.ENV_EXPERIMENT_MISSING,
                        RuntimeException("Missing experiment key: $experiment")
                )
        )
    }

    override fun reportExperimentsFetched(activeExperiments: Set<String>) {
        // An empty set reports nothing, so no empty map is ever sent.
        if (activeExperiments.isNotEmpty()) {
            ErrorReporter.report(KEY_EXPERIMENTS, buildMapWithConstantFetchedValue(activeExperiments))
        }
    }

    override fun reportExperimentApplied(experiment: ExperimentName) {
        ErrorReporter.report(KEY_EXPERIMENTS, Collections.singletonMap(experiment.value, "applied"))
    }

    override fun reportLocalExperimentGenerated(
        experiment: ResolvedLocalExperiment
    ) {
        // The key comes from the experiment and the value from its chosen group, so each call
        // records exactly one assignment.
        ErrorReporter.report(
            KEY_EXPERIMENTS, Collections.singletonMap(
                experiment.experiment.trackingKey, experiment.experimentGroup.trackingValue
            )
        )
    }

    private fun buildMapWithConstantFetchedValue(remoteExperiments: Collection<String>): Map<String, String> {
        // Every name maps to the same value: for a and b the result is {a=fetched, b=fetched}, and
        // repeated names collapse into one key.
        return remoteExperiments.fold(HashMap<String, String>(), { acc, item ->
            acc[item] = "fetched"
            acc
        })
    }

    companion object {
        private const val KEY_EXPERIMENTS = "experiments"
    }
}
