/*
 * Immutable assignment settings where dynamic pricing is optional but the issuing details are
 * required.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class AssignmentConfigEntity(
        val reward: String,
        val maxDurationInSeconds: Long,
        val dynamicPricing: DynamicPricingEntity?,
        val issuing: IssuingEntity
)
