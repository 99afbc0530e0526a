/*
 * Marker view contract for the map group selector; it adds nothing to MapSelectorView.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.pool;

import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorView;

public interface MapGroupSelectorView extends MapSelectorView {
}
