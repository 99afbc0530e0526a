/*
 * Immutable SBP edit screen state: the chosen bank, the available banks, agreement acceptance,
 * disclaimer text and the active loader count.
 */
package com.yandex.dalveto.androidapp.money.activities.sbp.presentation

import com.yandex.dalveto.androidapp.money.accounts.sbp.AvailableBank
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditStoreState

internal data class SBPWalletEditStoreState(
    val agreementsAccepted: Boolean,
    val selectedBank: AvailableBank?,
    val allBanks: List<AvailableBank>,
    val disclaimerTextHtml: String?,
    val activeLoadersCount: Int = 0,
) : ComplexWalletEditStoreState
