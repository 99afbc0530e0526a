/*
 * Declares one no-argument, no-result action method, runMapFabAction.
 */
package com.yandex.dalveto.androidapp.tasks.common.tasksmain

interface MapFabAction {
    fun runMapFabAction()
}
