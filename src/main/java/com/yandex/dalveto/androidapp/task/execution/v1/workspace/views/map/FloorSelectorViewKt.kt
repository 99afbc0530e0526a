/*
 * Finds a floor id's position in the level list and falls back to 0 when the id is missing or
 * null; an empty list throws.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

import com.yandex.mapkit.indoor.IndoorLevel as FloorLevel

fun List<FloorLevel>.findIndexById(floorId: String?): Int {
    check(isNotEmpty()) { "should not call 'findIndexById' on empty list!" }

    val indexFromList = this
         .indexOfFirst { it.id == floorId }
         .let { if (it == -1) null else it }

    return indexFromList ?: 0
}
