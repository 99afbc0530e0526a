/*
 * Defines the actions of the complex wallet edit screen as a sealed hierarchy. UiEvent cases carry
 * user input, mostly keyed by ComplexWalletViewId. SideEffect cases carry loader toggles and
 * item-selection results. CustomAction is left open so cases can be added outside this sealed set.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo

sealed interface ComplexWalletEditAction {
    sealed interface UiEvent : ComplexWalletEditAction {
        object NextButtonClicked : UiEvent
        /**
         * Carries a list of RealItem candidates for one view id, while SideEffect.OnItemSelected
         * carries a single RealItem with an id of the same type.
         */
        class RequestedItemSelection(
            val id: ComplexWalletViewId,
            val items: List<ComplexWalletView.ItemSelector.Item.RealItem>
        ) : UiEvent

        class CheckboxChecked(val id: ComplexWalletViewId, val isChecked: Boolean) : UiEvent
        class PhoneNumberChanged(val id: ComplexWalletViewId, val phoneNumber: String) : UiEvent
        object Exit : UiEvent
        class RedirectToContactSupport(val walletInfo: WalletIssueInfo) : UiEvent
    }

    /**
     * Has no implementations here; each wallet's presenter declares its own in its package.
     */
    interface CustomAction : ComplexWalletEditAction
    /**
     * Sealed, so a when over SideEffect can cover ShowLoader, HideLoader and OnItemSelected
     * exhaustively without an else branch.
     */
    sealed interface SideEffect : ComplexWalletEditAction {
        object ShowLoader : SideEffect
        object HideLoader : SideEffect
        class OnItemSelected(
            val id: ComplexWalletViewId,
            val item: ComplexWalletView.ItemSelector.Item.RealItem
        ) : SideEffect
    }
}
