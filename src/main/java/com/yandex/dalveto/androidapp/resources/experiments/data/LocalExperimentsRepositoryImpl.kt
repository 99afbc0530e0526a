/*
 * Stores each local experiment's chosen group in preferences, as the group's persistValue under
 * the experiment's persistKey. It reads the group back by matching the stored value against the
 * experiment's groups.
 */
package com.yandex.dalveto.androidapp.resources.experiments.data

import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.LocalExperiment
import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.ResolvedLocalExperiment
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsRepository
import com.yandex.dalveto.androidapp.preferences.PreferenceValues

class LocalExperimentsRepositoryImpl(
        private val prefs: LocalExperimentsPreferences
) : LocalExperimentsRepository {
    override fun <T : LocalExperiment.ExperimentGroup> loadGroup(experiment: LocalExperiment<T>): T? {
        // A missing key means no group has been stored yet.
        val persistValue = PreferenceValues.getStringOrNull(prefs, experiment.persistKey)
            ?: return null
        // A stored value that no current group has also yields null; if two groups share the
        // value, the first in the list wins.
        return experiment.
            groups.
            find { it.persistValue == persistValue }
    }

    override fun save(experiment: ResolvedLocalExperiment) {
        with(prefs.edit()) {
            putString(experiment.experiment.persistKey, experiment.experimentGroup.persistValue)
            // apply() updates memory at once and writes to disk in the background.
            apply()
        }
    }

    override fun remove(experiment: ResolvedLocalExperiment) {
        with(prefs.edit()) {
            remove(experiment.experiment.persistKey)
            apply()
        }
    }
}
