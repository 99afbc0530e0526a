/*
 * Defines a local experiment with four groups, where the experiment key and every group value are
 * persisted under the same strings they are tracked with.
 */
package com.yandex.dalveto.androidapp.support.referral

import com.yandex.dalveto.androidapp.resources.experiments.domain.entities.LocalExperiment

class ReferralExperiment : LocalExperiment<ReferralExperiment.ReferralGroup> {

    override val trackingKey: String = "mobile-0004-highlightReferralBonusesFeature"

    override val persistKey: String
        get() = trackingKey

    override val groups: List<ReferralGroup>
        get() = ReferralGroup.values().toList()

    /**
     * persistValue defaults to trackingValue, and none of the four constants overrides it, so each
     * group stores exactly its tracked string.
     */
    enum class ReferralGroup(
        override val trackingValue: String,
        override val persistValue: String = trackingValue
    ) : LocalExperiment.ExperimentGroup {
        REGULAR1("regular1"),
        REGULAR2("regular2"),
        HIGHLIGHTED1("highlighted1"),
        HIGHLIGHTED2("highlighted2")
    }
}
