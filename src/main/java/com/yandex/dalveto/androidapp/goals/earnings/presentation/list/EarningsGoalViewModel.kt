/*
 * List models for the earnings goal row. Empty has only an id, while Present adds the closed flag,
 * duration and amount. areItemsTheSame matches only the same subclass with an equal itemId.
 */
package com.yandex.dalveto.androidapp.goals.earnings.presentation.list

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.goals.earnings.presentation.common.EarningsGoalDurationViewModel
import java.math.BigDecimal

sealed class EarningsGoalViewModel : AdapterItem {

    data class Empty(override val itemId: Long) : EarningsGoalViewModel() {
        override fun areItemsTheSame(other: AdapterItem) = other is Empty && itemId == other.itemId
    }

    data class Present(
        override val itemId: Long,
        val isClosed: Boolean,
        val duration: EarningsGoalDurationViewModel,
        val amount: BigDecimal
    ) : EarningsGoalViewModel() {

        override fun areItemsTheSame(other: AdapterItem) = other is Present && itemId == other.itemId

        /**
         * This is derived rather than stored, so it can never disagree with isClosed.
         */
        val isActive: Boolean get() = !isClosed
    }
}
