/*
 * Events for the support screen; ShowError carries the Throwable to show.
 */
package com.yandex.dalveto.androidapp.support.presentation.support

sealed class SupportEvent {
    class ShowError(val error: Throwable) : SupportEvent()
}
