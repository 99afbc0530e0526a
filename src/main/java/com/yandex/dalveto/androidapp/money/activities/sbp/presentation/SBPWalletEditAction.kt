/*
 * Custom actions of the SBP wallet edit presenter; a generated description text is currently the
 * only one.
 */
package com.yandex.dalveto.androidapp.money.activities.sbp.presentation

import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditAction

internal sealed interface SBPWalletEditAction : ComplexWalletEditAction.CustomAction {
    class WalletDescriptionUpdated(val description: String) : SBPWalletEditAction
}
