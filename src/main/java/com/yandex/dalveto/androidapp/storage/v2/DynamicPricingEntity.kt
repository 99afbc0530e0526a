/*
 * Immutable pricing record where the default reward and intervals are kept as raw strings, and all
 * four skill fields may each be null independently.
 */
package com.yandex.dalveto.androidapp.storage.v2

internal data class DynamicPricingEntity(
    val defaultReward: String,
    val intervals: String,
    val skillId: String?,
    val skillName: String?,
    val pulicSkillName: String?,
    val skillValue: Int?,
    val type: String
)
