/*
 * Carries the data of a closed instruction to background work and to a string-keyed map. The Data
 * constructor reads back the keys that the builder writeTo puts, so missing longs become -1,
 * missing strings become null and the flag becomes false.
 */
package com.yandex.dalveto.androidapp.tasks.instruction

import androidx.work.Data
import com.yandex.dalveto.androidapp.utils.work.BackgroundWorkRequest

data class InstructionClosedTrackingParams(
    val projectId: Long,
    val poolId: Long,
    val assignmentId: String?,
    val source: String?,
    val openTime: Long,
    val scrolledToEnd: Boolean,
) {
    /**
     * Absent keys give -1 for the ids and openTime, null for the strings and false for
     * scrolledToEnd.
     */
    constructor(data: Data) : this(
        projectId = data.getLong(KEY_PROJECT_ID, NO_LONG_VALUE),
        poolId = data.getLong(KEY_POOL_ID, NO_LONG_VALUE),
        assignmentId = data.getString(KEY_ASSIGNMENT_ID),
        source = data.getString(KEY_SOURCE),
        openTime = data.getLong(KEY_OPEN_TIME, NO_LONG_VALUE),
        scrolledToEnd = data.getBoolean(KEY_SCROLLED_TO_END, false),
    )

    /**
     * The string templates turn a null assignmentId or source into the text "null". The same map
     * is returned so the call can be chained.
     */
    fun <C : MutableMap<String, Any>> writeTo(destination: C): C {
        destination[KEY_PROJECT_ID] = projectId
        destination[KEY_POOL_ID] = poolId
        destination[KEY_ASSIGNMENT_ID] = "$assignmentId"
        destination[KEY_SOURCE] = "$source"
        destination[KEY_OPEN_TIME] = openTime
        destination[KEY_SCROLLED_TO_END] = scrolledToEnd
        return destination
    }

    /**
     * Unlike the map variant, this keeps null strings as null. It returns the builder for
     * chaining.
     */
    fun <B : BackgroundWorkRequest.Builder<*>> writeTo(builder: B): B {
        builder.putLong(KEY_PROJECT_ID, projectId)
        builder.putLong(KEY_POOL_ID, poolId)
        builder.putString(KEY_ASSIGNMENT_ID, assignmentId)
        builder.putString(KEY_SOURCE, source)
        builder.putLong(KEY_OPEN_TIME, openTime)
        builder.putBoolean(KEY_SCROLLED_TO_END, scrolledToEnd)
        return builder
    }

    companion object {
        /**
         * These keys are shared by both writers and the Data constructor. Renaming one breaks the
         * round trip through Data.
         */
        private const val KEY_PROJECT_ID = "project_id"
        private const val KEY_POOL_ID = "pool_id"
        private const val KEY_ASSIGNMENT_ID = "assignment_id"
        private const val KEY_SOURCE = "source"
        private const val KEY_OPEN_TIME = "open_time"
        private const val KEY_SCROLLED_TO_END = "scrolled_to_end"

        private const val NO_LONG_VALUE = -1L
    }
}
