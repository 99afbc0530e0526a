package com.yandex.dalveto.androidapp.task.execution.v1.workspace;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceGeoObjectListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServicePinListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceTapListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.polygon.PolygonData;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SupplementWidget;

import org.json.JSONObject;

import wf.c0_2;

/**
 * Map operations a workspace can ask the view for; most return c0_2, while pin removal and pin
 * text return nothing.
 */
public interface MapServiceView {
    c0_2 showMapServiceView(@NonNull SupplementWidget.Position position, double aspectRatio, boolean interactive, boolean attributions, @NonNull MapServiceTapListener tapListener, @NonNull MapServiceGeoObjectListener mapServiceGeoObjectListener);

    c0_2 hideMapServiceView();

    c0_2 expandMapServiceView();

    c0_2 collapseMapServiceView();

    c0_2 addGeoObjectToMapServiceView(@NonNull String geoJson, @NonNull JSONObject options);

    /**
     * The id given here is the key that removeMapServicePin and setTextToPin later use to find the
     * pin.
     */
    c0_2 addPinToMapServiceView(@NonNull String id, double latitude, double longitude,
                                  boolean hideMarker, @NonNull String label, @NonNull MapServicePinListener mapServicePinListener);

    void removeMapServicePin(@NonNull String id);

    void setTextToPin(@NonNull String id, @NonNull String text);

    c0_2 addPolygonToMapServiceView(@NonNull PolygonData polygonData);

    /**
     * polygonId identifies a polygon added earlier through addPolygonToMapServiceView.
     */
    c0_2 removePolygon(@NonNull String polygonId);
}
