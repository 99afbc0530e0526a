/*
 * Lists one-off view events; hiding the keyboard is the only one.
 */
package com.yandex.dalveto.androidapp.profile.presentation.area

sealed class AreaSelectionEvent {
    object HideKeyboard : AreaSelectionEvent()
}
