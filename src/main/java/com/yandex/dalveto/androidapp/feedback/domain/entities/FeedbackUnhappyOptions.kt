/*
 * Fixed catalogue of eight complaint tiles, each pairing a string resource with a snake_case
 * identifier.
 */
package com.yandex.dalveto.androidapp.feedback.domain.entities

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile

object FeedbackUnhappyOptions {

    /**
     * listOf keeps declaration order, so reordering these entries reorders the list that consumers
     * receive. The identifiers are separate literals and are not derived from the resource names.
     */
    val options: List<ComplaintTile> = listOf(
        ComplaintTile(R.string.feedback_no_tasks, "no_tasks"),
        ComplaintTile(R.string.feedback_slow_loading, "slow_loading"),
        ComplaintTile(R.string.feedback_too_slow_approvement, "slow_approvement"),
        ComplaintTile(R.string.feedback_rejected_tasks, "rejected_tasks"),
        ComplaintTile(R.string.feedback_inconvenient_interface, "inconvenient_interface"),
        ComplaintTile(R.string.feedback_withdraw_issues, "withdraw_issues"),
        ComplaintTile(R.string.feedback_low_prices, "low_prices"),
        ComplaintTile(R.string.feedback_difficult_instructions, "difficult_instructions"),
    )

}
