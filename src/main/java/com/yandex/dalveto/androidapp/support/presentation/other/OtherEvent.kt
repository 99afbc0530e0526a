/*
 * Defines one-off events for the other screen; the only one is ShowError, which carries the
 * throwable.
 */
package com.yandex.dalveto.androidapp.support.presentation.other

sealed class OtherEvent {

    data class ShowError(val error: Throwable) : OtherEvent()
}
