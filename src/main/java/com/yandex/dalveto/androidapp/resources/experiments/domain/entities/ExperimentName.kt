/*
 * Experiment names; value is the map key sent by reportExperimentApplied.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.entities

enum class ExperimentName(val value: String) {
    MAP_EXPERIMENT("public_DALVETO_10222"),
    SIMPLIFIED_INTERFACE("public_simplifiedInterface")
}
