/*
 * Ties the map selector to the reserved-tasks screen by reporting R.id.tasks_reserved as its
 * screen id.
 */
package com.yandex.dalveto.androidapp.tasks.reserved.taskselector

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorView

interface MapReservedSelectorView: MapSelectorView {

    override fun screenId(): Int = R.id.tasks_reserved
}
