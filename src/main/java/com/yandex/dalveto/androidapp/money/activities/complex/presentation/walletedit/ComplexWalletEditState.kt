/*
 * Holds one full screen state for wallet editing: the list of views to show, the next button's
 * enabled flag and text, and the loader flag.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView

data class ComplexWalletEditState(
    val views: List<ComplexWalletView>,
    val nextButtonEnabled: Boolean,
    val nextButtonTextSource: ComplexWalletTextSource,
    val showLoader: Boolean
)
