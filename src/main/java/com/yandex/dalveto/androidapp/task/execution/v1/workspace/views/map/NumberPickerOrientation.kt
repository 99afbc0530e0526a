/*
 * Layout directions that FloorSelectorView.setOrientation can apply to its floor picker.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

enum class NumberPickerOrientation {
    VERTICAL,
    HORIZONTAL;
}
