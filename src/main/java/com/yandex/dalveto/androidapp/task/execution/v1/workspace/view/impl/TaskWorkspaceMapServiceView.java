/*
 * Manages a collapsible map panel inside the task workspace, together with its pins, polygons and
 * geo objects. A SingleSubject receives the panel once it is created on the UI thread. Nearly
 * every operation chains off that subject on the main thread, so a call made before the panel
 * exists waits until showMapServiceView creates it. Each showMapServiceView call resets the panel,
 * drops all pins, then collapses or expands it. Pins and polygons are kept in maps by id so later
 * calls can remove or relabel them. Activity lifecycle events are forwarded to the map, and the
 * timeout and exit helpers finish at once when no panel was ever created.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yandex.mapkit.map.PolygonMapObject;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceLifecycleKt;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceCollapsingView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceGeoObjectListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServicePin;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServicePinListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.MapServiceTapListener;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.map.polygon.PolygonData;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonVertex;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SupplementWidget;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.DrawerTracker;
import com.yandex.dalveto.androidapp.utils.ColorUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.yandex.mapkit.geometry.Point;

import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import reporting.ErrorReporter;
import io.reactivex.Completable;

public class TaskWorkspaceMapServiceView implements MapServiceView, LifecycleHandler {

    private final BaseActivity activity;
    private final ViewGroup workspaceClientViewContainer;
    private final WorkspaceWebView workspaceWebView;
    private final boolean taskIsReadOnly;
    private final MapServiceCollapsingView.ViewHider bottomViewHider;
    private final DrawerTracker drawerTracker;

    /**
     * Pins tracked by id for removal and text updates. The map is emptied on every
     * showMapServiceView, just after all pins are removed from the map.
     */
    private final Map<String, MapServicePin> mapServicePinsById = new HashMap<>();
    /**
     * Polygons keyed by the id in their PolygonData. Only removePolygon takes entries out.
     */
    private final Map<String, PolygonMapObject> mapPolygonsById = new HashMap<>();

    /**
     * Emits the panel once. Later subscribers receive the same instance immediately, and earlier
     * ones are notified when it is created.
     */
    private final SingleSubject<MapServiceCollapsingView> mapServiceViewInitialization = SingleSubject.create();
    /**
     * Volatile because initializeView reads it on the caller's thread while the UI thread writes
     * it.
     */
    private volatile boolean mapServiceViewNotInitialized = true;

    public TaskWorkspaceMapServiceView(
            BaseActivity activity,
            ViewGroup workspaceClientViewContainer,
            @NonNull WorkspaceWebView workspaceWebView,
            boolean taskIsReadOnly,
            MapServiceCollapsingView.ViewHider bottomViewHider,
            DrawerTracker drawerTracker
    ) {
        this.activity = activity;
        this.workspaceClientViewContainer = workspaceClientViewContainer;
        this.workspaceWebView = workspaceWebView;
        this.taskIsReadOnly = taskIsReadOnly;
        this.bottomViewHider = bottomViewHider;
        this.drawerTracker = drawerTracker;
    }

    @Override
    public Single collapseMapServiceView() {
        // Waits for the panel to exist, then collapses it on the main thread. The collapse result
        // becomes the Single's value.
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceCollapsingView -> mapServiceCollapsingView.collapse());
    }

    @Override
    public Single showMapServiceView(
            SupplementWidget.Position position,
            double occupancy,
            boolean collapse,
            boolean editorModeAllowed,
            MapServiceTapListener mapServiceTapListener,
            MapServiceGeoObjectListener mapServiceGeoObjectListener
    ) {
        // initializeView pairs the panel with whether it already existed before this call, and
        // that flag picks the expand variant below.
        return initializeView(position, occupancy, editorModeAllowed, mapServiceTapListener, mapServiceGeoObjectListener)
                .map(viewWasInitialized -> {

                    MapServiceCollapsingView mapServiceView = viewWasInitialized.first;
                    boolean wasInitialized = viewWasInitialized.second;

                    // Collapse wins whenever it is requested. Otherwise a panel that already
                    // existed uses expand, and a freshly created one uses expandForce. For
                    // example, the first call with collapse=false gives expandForce, and a second
                    // identical call gives expand.
                    if (collapse) {
                        return mapServiceView.collapse();
                    } else if (wasInitialized) {
                        return mapServiceView.expand();
                    } else {
                        return mapServiceView.expandForce();
                    }
                });
    }

    @Override
    public Single expandMapServiceView() {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> mapServiceView.expand());
    }

    @Override
    public Single hideMapServiceView() {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> mapServiceView.hideMap());
    }

    @Override
    public Single addPolygonToMapServiceView(PolygonData polygonData) {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> {
                    // The polygon is built from one outer ring plus any inner rings, which form
                    // holes.
                    PolygonMapObject polygon = mapServiceView.getMap().addPolygon(new Polygon(
                            buildLinearRing(polygonData.getOuterRing()),
                            buildInnerRings(polygonData.getInnerRings())
                    ));
                    applyParams(polygon, polygonData);

                    // Adding another polygon with the same id replaces the entry stored here.
                    mapPolygonsById.put(polygonData.getId(), polygon);
                    // Each operation reports its outcome as a short string value of the Single.
                    return "polygon_added";
                });
    }

    @Override
    public Single removePolygon(String polygonId) {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> {
                    // An unknown id leaves the map untouched and yields "polygon_not_found".
                    PolygonMapObject polygon = mapPolygonsById.remove(polygonId);
                    if (polygon != null) {
                        mapServiceView.getMap().removePolygon(polygon);
                        return "polygon_removed";
                    } else {
                        return "polygon_not_found";
                    }
                });
    }

    @Override
    public Single addGeoObjectToMapServiceView(String geoJson, JSONObject style) {
        return mapServiceViewInitialization.observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> {
                    mapServiceView.addGeoObject(geoJson, style);
                    return "geo_object_added";
                });
    }

    @Override
    public Single addPinToMapServiceView(
            String pinId,
            double pinLatitude,
            double pinLongitude,
            boolean pinDraggable,
            String pinText,
            MapServicePinListener mapServicePinListener
    ) {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> {
                    // The pin is built with the live map object from the panel, so it can exist
                    // only once the panel does.
                    MapServicePin pin = new MapServicePin(pinId, pinLatitude, pinLongitude, pinDraggable, pinText, activity,
                            mapServicePinListener, mapServiceView.getMap());

                    mapServicePinsById.put(pinId, pin);
                    return "pin_added";
                });
    }

    @Override
    public void removeMapServicePin(String pinId) {
        // Unlike the Single-based calls, this runs at once on the caller's thread and does not
        // wait for the panel. An unknown id is ignored.
        MapServicePin pin = mapServicePinsById.remove(pinId);
        if (pin != null) {
            pin.removeFromMap();
        }
    }

    @Override
    public void setTextToPin(String text, String pinId) {
        // The text is changed only for a pin that is currently tracked; otherwise nothing happens.
        MapServicePin pin = mapServicePinsById.get(pinId);
        if (pin != null) {
            pin.setTextWithInvalidation(activity, text);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onDestroy() {
        // The subscription is not kept. If the panel does not exist yet, the map receives this
        // event when the panel is created. Errors go to the error reporter.
        mapServiceViewInitialization.subscribe(mapServiceCollapsingView -> {
            mapServiceCollapsingView.getMap().onDestroy();

        }, throwable -> ErrorReporter.report(throwable));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onPause() {
        mapServiceViewInitialization.subscribe(mapServiceCollapsingView -> {
            mapServiceCollapsingView.getMap().onPause();

        }, throwable -> {
            ErrorReporter.report(throwable);
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        mapServiceViewInitialization.subscribe(mapServiceCollapsingView -> {
            mapServiceCollapsingView.getMap().onResume();

        }, throwable -> ErrorReporter.report(throwable));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onStart() {
        mapServiceViewInitialization.subscribe(mapServiceCollapsingView -> {
            mapServiceCollapsingView.getMap().onStart();

        }, throwable -> ErrorReporter.report(throwable));
    }

    @Override
    @SuppressLint("CheckResult")
    public void onStop() {
        mapServiceViewInitialization.subscribe(mapServiceCollapsingView -> {
            mapServiceCollapsingView.getMap().onStop();

        }, throwable -> ErrorReporter.report(throwable));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled by the shared workspace lifecycle helper rather than by the map.
        WorkspaceLifecycleKt.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        WorkspaceLifecycleKt.onSaveInstanceState(this, outState);
    }

    public Completable onTaskTimeout() {
        // The hasValue check keeps callers from waiting indefinitely when the panel was never
        // created. In that case the call completes at once.
        if (mapServiceViewInitialization.hasValue()) {
            return mapServiceViewInitialization
                    .doOnSuccess(mapServiceView -> mapServiceView.onTaskTimeout())
                    .ignoreElement();
        } else {
            return Completable.complete();
        }
    }

    /**
     * Without a panel there are no map objects to sync, so the result is true straight away.
     */
    public Single<Boolean> awaitMapObjectsSyncAndExit() {
        if (mapServiceViewInitialization.hasValue()) {
            return mapServiceViewInitialization
                    .flatMap(mapServiceCollapsingView ->
                            mapServiceCollapsingView.awaitMapObjectsSyncAndExit());
        } else {
            return Single.just(true);
        }
    }

    // The map view is created once on the UI thread; every call resets it and reports whether it already existed
    private Single<Pair<MapServiceCollapsingView, Boolean>> initializeView(
            SupplementWidget.Position position,
            double occupancy,
            boolean editorModeAllowed,
            final MapServiceTapListener mapServiceTapListener,
            MapServiceGeoObjectListener mapServiceGeoObjectListener
    ){
        // Captured before the UI runnable is posted, so it reflects whether the panel existed when
        // this call was made, even if the runnable creates it later.
        boolean mapServiceViewWasInitialized = !mapServiceViewNotInitialized;

        // The outer check avoids posting to the UI thread once the panel exists. The inner check
        // stops two runnables posted in quick succession from both creating a panel, because the
        // flag is flipped only on the UI thread.
        if (mapServiceViewNotInitialized) {
            ThreadUtils.runInUi(() -> {
                if (mapServiceViewNotInitialized) {
                    MapServiceCollapsingView mapServiceView = createMapServiceView(workspaceClientViewContainer);

                    // Map taps are forwarded as JSON objects with "latitude" and "longitude" keys.
                    mapServiceView.getMap().addAutoDisposeTapListener(new MapViewFragment.TapListener() {

                        private JSONObject pointToJSON(Point point) {
                            return new JSONUtils.ObjectBuilder()
                                    .put("latitude", point.getLatitude())
                                    .put("longitude", point.getLongitude())
                                    .build();
                        }

                        @Override
                        public void onMapLongTap(@NonNull Point point) {
                            mapServiceTapListener.onMapLongTap(pointToJSON(point));
                        }

                        @Override
                        public void onMapTap(@NonNull Point point) {
                            mapServiceTapListener.onMapTap(pointToJSON(point));
                        }
                    });

                    mapServiceView.setGeoObjectListener(mapServiceGeoObjectListener);

                    // Read-only tasks never trigger the location permission request.
                    if (!taskIsReadOnly) {
                        mapServiceView.getMap().onRequestLocationPermission(false);
                    }

                    // Emitting here releases every operation that has been waiting for the panel.
                    // The flag is cleared right after, still on the UI thread.
                    mapServiceViewInitialization.onSuccess(mapServiceView);
                    mapServiceViewNotInitialized = false;
                }
            });
        }

        // This chain runs on every subscription of the returned Single, so each subscription
        // resets the panel. It removes all pins from both the map and the tracking map, then
        // applies the new position, occupancy and editor mode.
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(mapServiceView -> {
                    mapServiceView.reset();
                    mapServiceView.getMap().removeAllPins();
                    mapServicePinsById.clear();

                    mapServiceView.setPosition(position);
                    mapServiceView.setOccupancy(occupancy);
                    mapServiceView.setEditorModeAllowed(editorModeAllowed);
                    // Pin text can be viewed only when editor mode is not allowed.
                    mapServiceView.allowToViewPinText(!editorModeAllowed);
                })
                .map(mapServiceView -> new Pair<>(mapServiceView, mapServiceViewWasInitialized));
    }

    /**
     * Each style field is optional. A null value keeps whatever the map object already uses.
     */
    private void applyParams(PolygonMapObject mapPolygon, PolygonData polygonData) {
        String fillColor = polygonData.getFillColor();
        if (fillColor != null) {
            // The color string is converted by ColorUtils.parseRGBAColor.
            mapPolygon.setFillColor(ColorUtils.parseRGBAColor(fillColor));
        }

        String strokeColor = polygonData.getStrokeColor();
        if (strokeColor != null) {
            mapPolygon.setStrokeColor(ColorUtils.parseRGBAColor(strokeColor));
        }

        Float strokeWidth = polygonData.getStrokeWidth();
        if (strokeWidth != null) {
            mapPolygon.setStrokeWidth(strokeWidth);
        }
    }

    private List<LinearRing> buildInnerRings(List<List<PolygonVertex>> vertexes) {
        // A null list of inner rings means the polygon has no holes.
        if (vertexes == null) {
            return Collections.emptyList();
        }

        List<LinearRing> innerRings = new ArrayList<>();
        for (List<PolygonVertex> innerRing : vertexes) {
            innerRings.add(buildLinearRing(innerRing));
        }

        return innerRings;
    }

    private LinearRing buildLinearRing(List<PolygonVertex> outerRing) {
        List<Point> points = new ArrayList<>();
        // Vertex order is kept, and each vertex becomes a Point built from latitude then
        // longitude.
        for (PolygonVertex vertex : outerRing) {
            points.add(new Point(vertex.getLatitude(), vertex.getLongitude()));
        }

        return new LinearRing(points);
    }

    private MapServiceCollapsingView createMapServiceView(ViewGroup ownerForMapService) {
        return new MapServiceCollapsingView(
                activity,
                ownerForMapService,
                (position, paddingPixels) -> workspaceWebView.setBottomMargin(paddingPixels),
                taskIsReadOnly,
                bottomViewHider,
                drawerTracker,
                activity.getSupportFragmentManager()
        );
    }

}
