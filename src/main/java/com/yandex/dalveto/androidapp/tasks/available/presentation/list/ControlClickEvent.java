/*
 * Three constants naming the list control that was clicked: filter/sort, map or zoom out.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

public enum ControlClickEvent {
    FILTER_SORT,
    MAP,
    ZOOM_OUT
}
