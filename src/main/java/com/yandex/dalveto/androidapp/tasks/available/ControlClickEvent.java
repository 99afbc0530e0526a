/*
 * Names the control clicks: filter/sort, the map floating button, zoom in and zoom out.
 */
package com.yandex.dalveto.androidapp.tasks.available;

public enum ControlClickEvent {
    FILTER_SORT,
    MAP_FAB,
    ZOOM_IN,
    ZOOM_OUT
}
