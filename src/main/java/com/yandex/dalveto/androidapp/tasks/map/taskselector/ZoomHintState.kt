/*
 * Lists the fixed cases a zoom hint update can report as its reason.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector

enum class ZoomHintState {
    NOT_APPLICABLE,
    FILTERED,
    NOT_FILTERED,
    GEO_PUSH,
    GEO_PUSH_FILTERS
}
