/*
 * Callback for a map object becoming selected or deselected.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

import com.yandex.mapkit.map.MapObject;

public interface OnSelectionChangedListener {
    void onSelectionChanged(MapObject mapObject, boolean selected);
}
