/*
 * Declares the map actions a workspace can request from the view that hosts the map: showing,
 * hiding, expanding and collapsing the map, and adding geo objects, pins and polygons, with
 * listeners for taps, geo objects and pins.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceGeoObjectListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServicePinListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceTapListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.polygon.PolygonData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SupplementWidget;

import org.json.JSONObject;

import io.reactivex.Single;

/**
 * Map operations a workspace can ask the view for; most return Single, while pin removal and pin
 * text return nothing.
 */
public interface MapServiceView {
    /**
     * The Single types are raw, so callers get no typed result and only learn completion or
     * failure. The two listeners receive later map taps and geo-object events.
     */
    Single showMapServiceView(@NonNull SupplementWidget.Position position, double aspectRatio, boolean interactive, boolean attributions, @NonNull MapServiceTapListener tapListener, @NonNull MapServiceGeoObjectListener mapServiceGeoObjectListener);

    Single hideMapServiceView();

    Single expandMapServiceView();

    Single collapseMapServiceView();

    Single addGeoObjectToMapServiceView(@NonNull String geoJson, @NonNull JSONObject options);

    /**
     * The id given here is the key that removeMapServicePin and setTextToPin later use to address
     * the same pin.
     */
    Single addPinToMapServiceView(@NonNull String id, double latitude, double longitude,
                                  boolean hideMarker, @NonNull String label, @NonNull MapServicePinListener mapServicePinListener);

    void removeMapServicePin(@NonNull String id);

    void setTextToPin(@NonNull String id, @NonNull String text);

    /**
     * Polygons are addressed afterwards by id through removePolygon.
     */
    Single addPolygonToMapServiceView(@NonNull PolygonData polygonData);

    Single removePolygon(@NonNull String polygonId);
}
