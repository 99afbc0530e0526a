/*
 * A plain pin-data subtype that passes coordinates, title and reward to the PinData constructor
 * unchanged.
 */
package com.yandex.dalveto.androidapp.tasks.map.pin;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.PinData;

public class MapServicePinData extends PinData {
    public MapServicePinData(double latitude, double longitude, String title, String reward) {
        super(latitude, longitude, title, reward);
    }
}
