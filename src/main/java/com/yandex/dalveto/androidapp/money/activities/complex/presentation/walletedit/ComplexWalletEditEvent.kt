/*
 * One-off screen events: an error with an ExceptionCode that defaults to null, a toast given by a
 * string resource id, a URL to open, or hiding tooltips.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode

sealed interface ComplexWalletEditEvent {
    class HandleError(val error: Throwable, val code: ExceptionCode? = null) : ComplexWalletEditEvent
    class ShowToast(@StringRes val messageRes: Int) : ComplexWalletEditEvent
    class OpenUrl(val url: String) : ComplexWalletEditEvent
    object HideTooltips : ComplexWalletEditEvent
}
