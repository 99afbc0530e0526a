/*
 * Callbacks for pin taps and drags, keyed by pin id; points are latitude/longitude JSON.
 */
package com.yandex.dalveto.androidapp.workspace.services.map;

import org.json.JSONObject;

public interface MapServicePinListener {
    void onDrag(String id, JSONObject point);
    void onDragStart(String id);
    void onDragEnd(String id);
    void onTap(String id, JSONObject point);
}
