/*
 * Wraps one selectable record and whether it is currently chosen, as a parcelable list item.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.list

import android.os.Parcelable
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComplexWalletItemSelectorRecordViewModel(
    val item: ComplexWalletView.ItemSelector.Item.RealItem,
    val isSelected: Boolean,
) : AdapterItem, Parcelable {

    /**
     * Identity depends only on item.id, so toggling isSelected keeps the same item while data
     * class equality still sees a change.
     */
    override fun areItemsTheSame(other: AdapterItem): Boolean {
        return other is ComplexWalletItemSelectorRecordViewModel && item.id == other.item.id
    }
}
