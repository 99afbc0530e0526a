/*
 * Callback contract that receives the id of a chosen floor.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

public interface FloorSelectedListener {
    void onFloorSelected(String floorId);
}
