/*
 * Lists the origins of feedback, each paired with a lowercase tracking string.
 */
package com.yandex.dalveto.androidapp.feedback.domain.entities

enum class FeedbackSource(val trackingValue: String) {

    MANUAL("manual"),
    PROJECT_RATED("project_rated"),
    MONEY_WITHDRAWAL("money_withdrawal"),
    DEEPLINK("deeplink");

    companion object {
        /**
         * Matches on the constant name, not on trackingValue: "MANUAL" gives MANUAL, while
         * "manual" or null gives null.
         */
        @JvmStatic
        fun valueOfSafe(value: String?): FeedbackSource? =
            values().find { it.name == value }

    }

}
