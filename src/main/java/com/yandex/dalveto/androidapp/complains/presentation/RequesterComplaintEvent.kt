/*
 * One-off commands to the dialog: dismiss itself or show a gratitude toast.
 */
package com.yandex.dalveto.androidapp.complains.presentation

sealed class RequesterComplaintEvent {

    object CloseDialog : RequesterComplaintEvent()
    object ShowCongrats : RequesterComplaintEvent()

}
