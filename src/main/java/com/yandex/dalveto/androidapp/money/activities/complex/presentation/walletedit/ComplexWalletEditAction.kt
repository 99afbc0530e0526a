package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo

sealed interface ComplexWalletEditAction {
    /**
     * Nested types implement ComplexWalletEditAction directly rather than UiEvent, so they are
     * grouped by nesting only, and an "is UiEvent" check matches none of them.
     */
    sealed interface UiEvent : ComplexWalletEditAction {
        object NextButtonClicked : ComplexWalletEditAction
        class RequestedItemSelection(
            val id: ComplexWalletViewId,
            val items: List<ComplexWalletView.ItemSelector.Item.RealItem>
        ) : ComplexWalletEditAction

        class CheckboxChecked(val id: ComplexWalletViewId, val isChecked: Boolean) : ComplexWalletEditAction
        class PhoneNumberChanged(val id: ComplexWalletViewId, val phoneNumber: String) : ComplexWalletEditAction
        object Exit : ComplexWalletEditAction
        class RedirectToContactSupport(val walletInfo: WalletIssueInfo) : ComplexWalletEditAction
    }

    /**
     * Has no implementations here; each wallet's presenter declares its own in its package.
     */
    interface CustomAction : ComplexWalletEditAction
    /**
     * Likewise, the members below extend ComplexWalletEditAction, not SideEffect.
     */
    sealed interface SideEffect : ComplexWalletEditAction {
        object ShowLoader : ComplexWalletEditAction
        object HideLoader : ComplexWalletEditAction
        class OnItemSelected(
            val id: ComplexWalletViewId,
            val item: ComplexWalletView.ItemSelector.Item.RealItem
        ) : ComplexWalletEditAction
    }
}
