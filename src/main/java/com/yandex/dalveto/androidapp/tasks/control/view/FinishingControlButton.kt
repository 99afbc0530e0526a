package com.yandex.dalveto.androidapp.tasks.control.view

/**
 * Contract for buttons shown while a task is finishing; they need no data to bind.
 */
interface FinishingControlButton : ControlButton {
    fun bind()
}
