/*
 * Layout direction choices for a number picker.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

public enum NumberPickerOrientation {
    VERTICAL,
    HORIZONTAL
}
