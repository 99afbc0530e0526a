package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view

/**
 * Shows or hides the tooltip about the assignment's timer.
 */
interface TimerHints {
    fun showTimer()
    fun hideTimer()
}
