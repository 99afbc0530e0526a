package com.yandex.dalveto.androidapp.task.workspace;

import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceGeoObjectListener;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServicePinListener;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceTapListener;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonData;
import com.yandex.dalveto.androidapp.workspace.utils.SupplementWidget;

import j.b.e0;

import org.json.JSONObject;

/**
 * Pin removal and pin text changes return void, unlike the other operations, which return
 * e0<String>, so callers get no result for those two.
 */
public interface MapServiceView {
    e0<String> showMapServiceView(SupplementWidget.Position position,
                                  double aspectRatio,
                                  boolean hidePolyline,
                                  boolean rotateWithTheWheel,
                                  MapServiceTapListener tapListener,
                                  MapServiceGeoObjectListener geoObjectListener);

    // Hide map


    e0<String> hideMapServiceView();

    // Expand

    e0<String> expandMapServiceView();

    // Collapse

    e0<String> collapseMapServiceView();

    // Add Pin

    e0<String> addPinToMapServiceView(String pinId, double latitude, double longitude, boolean needCenter,
                                      String pinText, MapServicePinListener pinListener);

    // Remove Pin

    void removeMapServicePin(String pinId);


    /**
     * pinId is the same identifier that was given to addPinToMapServiceView.
     */
    void setTextToPin(String pinId, String text);

    // Remove Polygon

    e0<String> removePolygon(String pin);

    e0<String> addPolygonToMapServiceView(PolygonData polygonData);

    e0<String> addGeoObjectToMapServiceView(String s, JSONObject jsonObject);
}
