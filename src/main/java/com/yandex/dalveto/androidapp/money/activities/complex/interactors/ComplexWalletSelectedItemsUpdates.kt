package com.yandex.dalveto.androidapp.money.activities.complex.interactors

import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import wf.t
import xg.d

class ComplexWalletSelectedItemsUpdates(
) {
    private val selectedItems: d<Pair<ComplexWalletViewId, ComplexWalletView.ItemSelector.Item.RealItem>> =
        d.e2()

    /**
     * Selections are tagged with the selector's view id, so one stream can serve several selectors
     * on the screen.
     */
    fun onItemSelected(viewId: ComplexWalletViewId, item: ComplexWalletView.ItemSelector.Item.RealItem) {
        selectedItems.e(Pair(viewId, item))
    }

    fun getSelectedItemsStream(): t<Pair<ComplexWalletViewId, ComplexWalletView.ItemSelector.Item.RealItem>> {
        return selectedItems.M0()
    }
}
