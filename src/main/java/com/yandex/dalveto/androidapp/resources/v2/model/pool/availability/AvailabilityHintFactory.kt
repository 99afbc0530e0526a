/*
 * Turns an Availability into one ResolvedHint for display. Each group from getHints is resolved
 * hint by hint through HintsFactory and joined with the localized "and". The groups are then
 * joined with the localized "or", and a non-empty message gets the unavailable prefix. An
 * unavailable pool with no hints and no tasks gets a fixed "no tasks left" message instead.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

class AvailabilityHintFactory(
    private val availability: Availability,
    private val stringsProvider: StringsProvider,
    private val tasksCount: Int
) {
    private val hintsFactory = HintsFactory(stringsProvider, availability)

    fun create(): ResolvedHint =
        if (!availability.isAvailable && !availability.hasHints() && tasksCount == 0) {
            ResolvedHint(
                isSupported = false,
                message = stringsProvider.getString(R.string.no_available_tasks_left_hint),
                hintCases = setOf()
            )
        } else {
            build(
                availability.getHints(),
                this::buildHint,
                wrapInSpaces(R.string.or)
            ).patchMessage(this::addPrefixIfNotEmpty)
        }

    private fun addPrefixIfNotEmpty(input: String): String = if (input.isNotEmpty()) {
        "${stringsProvider.getString(R.string.unavailable_hint_prefix)} $input"
    } else input

    /**
     * The two buildHint overloads differ by parameter type; this group-level one passes the
     * single-hint one as its transform.
     */
    private fun buildHint(hints: List<AvailabilityHint>): ResolvedHint =
        build(hints, this::buildHint, wrapInSpaces(R.string.and))

    private fun wrapInSpaces(resId: Int) = " ${stringsProvider.getString(resId)} "


    private fun buildHint(availabilityHint: AvailabilityHint) = hintsFactory.build(availabilityHint)

    companion object {
        private fun <T> build(
            list: List<T>,
            transform: (T) -> ResolvedHint,
            separator: String
        ): ResolvedHint = ResolvedHint.builder(separator).run {
            list.forEach {
                append(transform(it))
            }
            build()
        }
    }
}
