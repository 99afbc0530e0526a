/*
 * Relays item selections, each tagged with its view id, from callers of onItemSelected to
 * subscribers of getSelectedItemsStream.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.interactors

import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ComplexWalletSelectedItemsUpdates(
) {
    /**
     * A PublishSubject keeps no history, so a selection emitted before a subscriber attaches is
     * never delivered to that subscriber.
     */
    private val selectedItems: PublishSubject<Pair<ComplexWalletViewId, ComplexWalletView.ItemSelector.Item.RealItem>> =
        PublishSubject.create()

    fun onItemSelected(viewId: ComplexWalletViewId, item: ComplexWalletView.ItemSelector.Item.RealItem) {
        selectedItems.onNext(Pair(viewId, item))
    }

    fun getSelectedItemsStream(): Observable<Pair<ComplexWalletViewId, ComplexWalletView.ItemSelector.Item.RealItem>> {
        // hide stops subscribers from casting the stream back to the subject and emitting into it.
        return selectedItems.hide()
    }
}
