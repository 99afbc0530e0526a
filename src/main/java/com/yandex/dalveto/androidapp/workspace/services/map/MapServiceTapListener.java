/*
 * Callbacks through which the map view reports taps and long taps, each with a point.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import org.json.JSONObject;

public interface MapServiceTapListener {
    void onMapLongTap(JSONObject point);

    void onMapTap(JSONObject point);
}
