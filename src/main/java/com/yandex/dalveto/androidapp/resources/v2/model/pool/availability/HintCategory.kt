/*
 * Maps each category to the string AvailabilityHintCase.test compares with a hint's category.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

enum class HintCategory(val stringRepresentaion: String) {
    COMPUTED("computed"),
    PROFILE("profile")
}
