/*
 * Immutable holder pairing a reward string, training flag and pricing.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class TrainingDetailsEntity(
    val regularPoolRevard: String?,
    val isTraining: Boolean,
    val dynamicPricing: DynamicPricingEntity?
)
