/*
 * Lists account-deletion reasons, each pairing a tile string resource with two independent
 * strings, one for storage and one for tracking. Stored reasons are turned back into constants by
 * matching the persistence string in ofPersistenceValue.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

import com.yandex.dalveto.androidapp.R

enum class DeleteAccountReason(
    val tileRes: Int,
    val persistenceValue: String,
    val trackingValue: String
) {
    NO_TASKS(
        R.string.feedback_no_tasks,
        persistenceValue = "no_tasks",
        trackingValue = "delete_account_survey_no_tasks"
    ),
    SLOW_APPROVEMENT(
        R.string.feedback_too_slow_approvement,
        persistenceValue = "slow_approvement",
        trackingValue = "delete_account_survey_slow_approvement"
    ),
    /**
     * The tracking string ends in not_interested while the persistence string is not_interesting,
     * so the two values cannot be derived from each other.
     */
    NOT_INTERESTING(
        R.string.feedback_not_interesting,
        persistenceValue = "not_interesting",
        trackingValue = "delete_account_survey_not_interested"
    ),
    /**
     * The constant name is spelled differently from its persistence string, so lookups must use
     * persistenceValue and never name or valueOf.
     */
    INCONVINIENT_INTERFACE(
        R.string.feedback_inconvenient_interface,
        persistenceValue = "inconvenient_interface",
        trackingValue = "delete_account_survey_inconvenient_interface"
    ),
    DIFFICULT_INSTRUCTIONS(
        R.string.feedback_difficult_instructions,
        persistenceValue = "difficult_instructions",
        trackingValue = "delete_account_survey_difficult_instructions"
    ),
    REJECTED_TASKS(
        R.string.feedback_rejected_tasks,
        persistenceValue = "rejected_tasks",
        trackingValue = "delete_account_survey_rejected_tasks"
    ),
    LOW_PRICES(
        R.string.feedback_low_prices,
        persistenceValue = "low_prices",
        trackingValue = "delete_account_survey_low_prices"
    ),
    WITHDRAW_ISSUES(
        R.string.feedback_delete_account_withdraw_issues,
        persistenceValue = "withdraw_issues",
        trackingValue = "delete_account_survey_withdraw_issues"
    );

    companion object {
        fun ofPersistenceValue(value: String): DeleteAccountReason {
            // Scans the constants in declaration order; first throws NoSuchElementException when
            // no persistenceValue equals the input, so an unknown stored string fails instead of
            // yielding null.
            return values().first { it.persistenceValue == value }
        }
    }
}
