/*
 * Holds whether a pool is available, together with groups of hints stored as a list of lists.
 * computeAvailabilityInfo passes this object to AvailabilityHintFactory, wraps the resulting
 * ResolvedHint in a ResolvedInfo, and that class turns it into an icon, a message and a support
 * flag.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider

import java.util.Collections

import org.json.JSONObject

data class Availability(val isAvailable: Boolean,
                        private val hints: List<List<AvailabilityHint>>) {

    fun computeAvailabilityInfo(stringsProvider: StringsProvider,
                                tasksCount: Int): ResolvedInfo {

        val hint = AvailabilityHintFactory(this, stringsProvider, tasksCount)
                .create()

        return ResolvedInfo(isAvailable, hint)
    }

    /**
     * Only the outer list is wrapped, so callers cannot add or remove groups through it.
     */
    fun getHints(): List<List<AvailabilityHint>> =
            Collections.unmodifiableList(hints)

    fun hasHints() =
            !hints.isEmpty()

    /**
     * Resolves with no strings and a task count of one and keeps only the support flag; the
     * message is thrown away.
     */
    fun isSupported(): Boolean =
            computeAvailabilityInfo(StringsProvider.EMPTY, NON_EMPTY_TASKS_COUNT).isSupported

    data class ResolvedInfo(val isAvailable: Boolean,
                            private val resolvedHint: ResolvedHint) {

        /**
         * Example: no hint cases and message "x" gives the forbidden icon; a blank message or any
         * hint case gives the lock icon.
         */
        private fun showForbiddenIcon() = resolvedHint.hintCases.isEmpty() && resolvedHint.message.isNotBlank()

        val icon: Int
            get() = if (showForbiddenIcon())
                R.drawable.ic_forbidden
            else R.drawable.ic_lock

        val isSupported: Boolean
            get() = resolvedHint.isSupported

        val message: String
            get() = resolvedHint.message
    }

    companion object {
        private const val NON_EMPTY_TASKS_COUNT = 1

        fun fromJson(json: String): Availability =
                fromJson(JSONObject(json))

        @JvmStatic
        fun fromJson(json: JSONObject): Availability =
                Availability(json.optBoolean("available"),
                        AvailabilityHint.fromJsonArrayfromArray(json.optJSONArray("hints")))
    }
}
