/*
 * Resolves one AvailabilityHint by testing it against the AvailabilityHintCase values for the
 * given Availability.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class HintsFactory(
    private val stringsProvider: StringsProvider,
    private val availability: Availability
) {
    // The first case that wants to show the hint wins; otherwise only report whether any case supports it
    fun build(hint: AvailabilityHint): ResolvedHint {
        // Set when a case handles the hint but hides it, as CLIENT_TYPE does beside a more
        // specific hint, so the result counts as supported with an empty message and no cases.
        var supported = false

        AvailabilityHintCase.values().forEach {
            val hintVisibility = it.test(availability, hint)
            if (hintVisibility.isShowHint) {
                return ResolvedHint(
                    hintVisibility.isSupported,
                    message = it.getStringValue(stringsProvider, hint),
                    hintCases = setOf(it)
                )
            } else if (hintVisibility.isSupported) {
                supported = true
            }
        }

        return ResolvedHint(supported, message = "", hintCases = setOf())
    }
}
