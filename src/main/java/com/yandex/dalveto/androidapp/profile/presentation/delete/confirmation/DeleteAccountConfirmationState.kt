/*
 * Immutable state for the delete-account confirmation screen: progress flag, user identifier,
 * balances, and the chosen reasons and comment.
 */
package com.yandex.dalveto.androidapp.profile.presentation.delete.confirmation

import com.yandex.dalveto.androidapp.profile.domain.entities.DeleteAccountReason
import java.math.BigDecimal

data class DeleteAccountConfirmationState(
    val isShowProgress: Boolean = false,
    val userReadableIdentifier: String = "",
    val balance: BigDecimal = BigDecimal.ZERO,
    val blockedBalance: BigDecimal = BigDecimal.ZERO,
    val comment: String,
    val reasons: Set<DeleteAccountReason>
) {
    /**
     * True when either balance is strictly positive; if both are zero or negative, the result is
     * false.
     */
    val hasEarnings: Boolean
        get() = balance > BigDecimal.ZERO || blockedBalance > BigDecimal.ZERO
}
