/*
 * Callback told whether the toolbar became expanded (true) or collapsed.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer

interface OnToolbarStateChangedListener {
    fun onToolbarStateChanged(expanded: Boolean)
}
