/*
 * Holds a referral highlight state for experiments, which may be null.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.entities

data class ExperimentsState(
    val referralExperimentState: ReferralHighlightState?
)
