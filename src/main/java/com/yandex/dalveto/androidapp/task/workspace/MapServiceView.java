/*
 * Contract for a view that shows an embedded map and manages its pins, polygons and geo objects.
 * Most operations return an RxJava Single<String> for the caller to subscribe to. Taps, geo-object
 * events and pin events come back through the listener objects passed to showMapServiceView and
 * addPinToMapServiceView.
 */
package com.yandex.dalveto.androidapp.task.workspace;

import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceGeoObjectListener;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServicePinListener;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceTapListener;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonData;
import com.yandex.dalveto.androidapp.workspace.utils.SupplementWidget;

import io.reactivex.Single;

import org.json.JSONObject;

/**
 * Pin removal and pin text changes return void, unlike the other operations, which return
 * Single<String>, so callers get no result for those two.
 */
public interface MapServiceView {
    Single<String> showMapServiceView(SupplementWidget.Position position,
                                  double aspectRatio,
                                  boolean hidePolyline,
                                  boolean rotateWithTheWheel,
                                  MapServiceTapListener tapListener,
                                  MapServiceGeoObjectListener geoObjectListener);

    // Hide map


    Single<String> hideMapServiceView();

    // Expand

    Single<String> expandMapServiceView();

    // Collapse

    Single<String> collapseMapServiceView();

    // Add Pin

    Single<String> addPinToMapServiceView(String pinId, double latitude, double longitude, boolean needCenter,
                                      String pinText, MapServicePinListener pinListener);

    // Remove Pin

    void removeMapServicePin(String pinId);


    void setTextToPin(String pinId, String text);

    // Remove Polygon

    Single<String> removePolygon(String pin);

    Single<String> addPolygonToMapServiceView(PolygonData polygonData);

    /**
     * The geo object comes as a raw JSONObject with a string key. Its shape is therefore set by
     * the JSON, not by a typed model such as PolygonData.
     */
    Single<String> addGeoObjectToMapServiceView(String s, JSONObject jsonObject);
}
