/*
 * List item for the wallets header. Each content field is optional, and a null field makes the
 * delegate skip or hide that part. areItemsTheSame compares only itemId, so models with differing
 * content still count as the same item.
 */
package com.yandex.dalveto.androidapp.money.activities.views.delegates

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.money.accounts.WalletsInfo
import com.yandex.dalveto.androidapp.money.activities.MoneyWarningState
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem

data class WalletsViewModel(
    override val itemId: Long,
    val walletsInfo: WalletsInfo? = null,
    val warningState: MoneyWarningState? = null,
    val paymentSystemScrollTo: PaymentSystem<*, *>? = null
) : AdapterItem {

    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is WalletsViewModel && itemId == other.itemId
    }
}
