/*
 * Lists the task-list filters with the string key each one is serialized under, and gives a
 * reverse lookup from key to filter.
 */
package com.yandex.dalveto.androidapp.tasks.common

enum class FilterType(val serializedName: String) {
    SHOW_TRAINING("withTraining"),
    SHOW_UNAVAILABLE("withUnavailable"),
    SHOW_MAP_TASK("withMapTasks"),
    SHOW_POST_ACCEPT("withPostAccept"),
    SHOW_ADULT_CONTENT("withAdult"),
    SHOW_IGNORED("withIgnored"),
    MINIMUM_PRICE("minimumPrice"),
    REQUESTERS("requesters"),
    PROJECT_CLASSES("projectLabelClasses");

    companion object {
        /**
         * Built once from all constants; the keys are distinct, so each one maps back to exactly
         * one filter.
         */
        private val mapping = values().associateBy { it.serializedName }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun bySerializedName(serializedName: String): FilterType = mapping[serializedName]
            ?: throw IllegalArgumentException("Incorrect serializedName: $serializedName")
    }
}
