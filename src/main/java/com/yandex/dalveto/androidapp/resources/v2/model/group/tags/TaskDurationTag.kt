/*
 * Wraps a duration tag name as a ProjectTag by mapping it to a Duration entry, which sets its sort
 * priority and its text.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

import com.yandex.dalveto.androidapp.R

class TaskDurationTag(prefix: String, tagName: String) :
    ProjectTag(prefix, TYPE_DURATION, tagName) {

    /**
     * Names matching no entry give NONE, e.g. "duration_less_than_minute" gives LESS_THAN_MINUTE.
     */
    override val prioratizable: Duration = Duration.durationFromString(tagName)

    /**
     * Only NONE lacks a text resource, so only NONE tags are hidden.
     */
    private val isVisible = prioratizable.tagTextRes != null

    override fun isVisible(): Boolean = isVisible

    /**
     * Priority runs 0 to 3, shortest first; NONE sorts last among tags with the same prefix.
     */
    enum class Duration(
        override val priority: Int,
        private val value: String?,
        val tagTextRes: Int?,

        ) : Prioratizable {

        LESS_THAN_MINUTE(
            0,
            "duration_less_than_minute",
            R.string.snippet_category__short_task,
        ),
        FROM_MINUTE_TO_FIVE_MINUTES(
            1,
            "duration_from_minute_to_five",
            R.string.snippet_category__from_minute_to_five
        ),
        MORE_THAN_FIVE_MINUTES(
            2,
            "duration_more_than_five_mins",
            R.string.snippet_category__more_than_five_minutes
        ),
        NONE(
            3,
            null,
            null
        );

        companion object {
            fun durationFromString(value: String): Duration =
                values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
