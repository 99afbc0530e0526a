/*
 * Callback that receives the id of the floor the user picked in the floor picker.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

fun interface FloorSelectedListener {
    fun onFloorSelected(newVersion: String)
}
