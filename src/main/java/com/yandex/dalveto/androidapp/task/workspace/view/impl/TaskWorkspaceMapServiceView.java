/*
 * Manages the map panel embedded in the task workspace, which is created lazily on the main thread
 * and published through a SingleSubject. Operations that need the view, such as adding pins,
 * polygons or geo objects and collapsing or expanding, subscribe to that subject, so calls made
 * before the map exists wait until it is created and then run on the main thread, each Single
 * yielding a status string. showMapServiceView is the call that creates the view; it resets it and
 * applies layout and mode. Pins and polygons are tracked by id in maps so later calls can change
 * or remove them, and activity lifecycle events are forwarded to the map once it exists.
 */
package com.yandex.dalveto.androidapp.task.workspace.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.task.workspace.LifecycleHandler;
import com.yandex.dalveto.androidapp.task.workspace.MapServiceView;
import com.yandex.dalveto.androidapp.utils.ColorUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceCollapsingView;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceGeoObjectListener;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServicePin;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServicePinListener;
import com.yandex.dalveto.androidapp.workspace.services.map.MapServiceTapListener;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonData;
import com.yandex.dalveto.androidapp.workspace.services.map.polygon.PolygonVertex;
import com.yandex.dalveto.androidapp.workspace.utils.SupplementWidget;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.workspace.view.WorkspaceWebView;
import com.yandex.dalveto.androidapp.workspace.views.map.MapViewImpl;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.DrawerTracker;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskWorkspaceMapServiceView implements MapServiceView, LifecycleHandler {

    /**
     * Touched only from main-thread code, either the observeOn(mainThread) chains or runInUi
     * blocks, so no locking is used.
     */
    private final Map<String, MapServicePin> mapServicePinsById = new HashMap<>();
    private final Map<String, PolygonMapObject> mapPolygonsById = new HashMap<>();
    /**
     * Emits the single map view once it is created; as a SingleSubject it replays that view to
     * every later subscriber and holds earlier subscribers until then.
     */
    private final SingleSubject<MapServiceCollapsingView> mapServiceViewInitialization = SingleSubject.create();
    /**
     * Volatile because it is read on the caller's thread in initializeView and written in the
     * UI-thread block that creates the view.
     */
    private volatile boolean mapServiceViewNotInitialized = true;
    private final BaseActivity activity;
    private final ViewGroup workspaceClientViewContainer;
    private final WorkspaceWebView workspaceWebView;
    private final PermissionsRequester permissionsRequester;
    private final boolean taskIsReadOnly;
    private final MapServiceCollapsingView.ViewHider bottomViewHider;
    private final DrawerTracker drawerTracker;

    public TaskWorkspaceMapServiceView(BaseActivity activity,
                                       ViewGroup workspaceClientViewContainer,
                                       WorkspaceWebView workspaceWebView,
                                       PermissionsRequester permissionsRequester,
                                       boolean taskIsPreview,
                                       MapServiceCollapsingView.ViewHider viewHider,
                                       DrawerTracker drawerTracker) {
        this.activity = activity;
        this.workspaceClientViewContainer = workspaceClientViewContainer;
        this.workspaceWebView = workspaceWebView;
        this.permissionsRequester = permissionsRequester;
        this.taskIsReadOnly = taskIsPreview;
        this.bottomViewHider = viewHider;
        this.drawerTracker = drawerTracker;
    }

    /**
     * Each style attribute left null in the polygon data is not applied, so the map object keeps
     * its default for it.
     */
    private void applyParams(PolygonMapObject polygonMapObject, PolygonData polygonData) {
        String fillColor = polygonData.getFillColor();
        if (fillColor != null) {
            polygonMapObject.setFillColor(ColorUtils.parseRGBAColor(fillColor));
        }

        String strokeColor = polygonData.getStrokeColor();
        if (strokeColor != null) {
            polygonMapObject.setStrokeColor(ColorUtils.parseRGBAColor(strokeColor));
        }

        Float strokeWidth = polygonData.getStrokeWidth();
        if (strokeWidth != null) {
            polygonMapObject.setStrokeWidth(strokeWidth);
        }
    }

    private List<LinearRing> buildInnerRings(List<List<PolygonVertex>> innerRings) {
        // A null list means the polygon has no holes, so an empty list is used.
        if (innerRings == null) {
            return Collections.emptyList();
        }
        List<LinearRing> innerRings2 = new ArrayList<>();
        for (List<PolygonVertex> innerRing : innerRings) {
            LinearRing linearRing = buildLinearRing(innerRing);
            innerRings2.add(linearRing);
        }
        return innerRings2;
    }

    private LinearRing buildLinearRing(List<PolygonVertex> polygonData) {
        List<Point> points = new ArrayList<>();
        for (PolygonVertex polygonDatum : polygonData) {

            // Point takes latitude first, then longitude; the vertices keep their input order.
            Point point = new Point(polygonDatum.getLatitude(), polygonDatum.getLongitude());
            points.add(point);
        }
        return new LinearRing(points);
    }

    private Single<Pair<MapServiceCollapsingView, Boolean>> initializeView(SupplementWidget.Position position,
                                                                           double occupancyPercent,
                                                                           final boolean isEditorModeAllowed,
                                                                           MapServiceTapListener tapListener,
                                                                           MapServiceGeoObjectListener geoObjectListener) {

        // Read before the creation is scheduled, so the first call reports false even though the
        // view exists by the time the caller's Single emits; showMapServiceView relies on this to
        // choose expandForce the first time.
        boolean isAlreadyInitialized = !mapServiceViewNotInitialized;

        if (mapServiceViewNotInitialized) {
            ThreadUtils.runInUi(() -> {
                // Checked again on the UI thread because several calls may schedule this block
                // before the flag flips; only the first creates a view.
                if (mapServiceViewNotInitialized) {
                    MapServiceCollapsingView view = createMapServiceView(workspaceClientViewContainer);

                    view.getMap().addTapListener(new MapViewImpl.TapListener() {
                        private JSONObject pointToJSON(Point point) {
                            return new JSONUtils.ObjectBuilder()
                                    .put("latitude", point.getLatitude())
                                    .put("longitude", point.getLongitude())
                                    .build();
                        }

                        @Override
                        public void onMapLongTap(com.yandex.mapkit.map.Map map, Point point) {
                            tapListener.onMapLongTap(pointToJSON(point));
                        }

                        @Override
                        public void onMapTap(com.yandex.mapkit.map.Map map, Point point) {
                            tapListener.onMapTap(pointToJSON(point));
                        }
                    });

                    view.setGeoObjectListener(geoObjectListener);

                    if (!taskIsReadOnly) {
                        // Location permission is requested only for editable tasks; read-only ones
                        // skip it.
                        view.getMap().onRequestLocationPermission();
                    }

                    // Emitting the view releases every subscriber that was waiting, including add
                    // calls made before the map was shown.
                    mapServiceViewInitialization.onSuccess(view);
                    mapServiceViewNotInitialized = false;
                }
            });
        }

        return mapServiceViewInitialization
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(
                view -> {
                    // Runs on every show call, not only the first, so each show starts from a
                    // reset view with no pins before the new layout is applied.
                    view.reset();
                    view.getMap().removeAllPins();
                    view.setPosition(position);
                    view.setOccupancy(occupancyPercent);
                    view.setEditorModeAllowed(isEditorModeAllowed);
                    // Pin text is visible only outside editor mode: isEditorModeAllowed true hides
                    // it, and false shows it.
                    view.allowToViewPinText(!isEditorModeAllowed);
                })
            .map(view -> Pair.create(view, isAlreadyInitialized)
            );
    }

    private MapServiceCollapsingView createMapServiceView(ViewGroup viewContainer) {
        // The panel's absolute position is applied as the web view's bottom margin, so the web
        // content's bottom edge follows the map panel.
        return new MapServiceCollapsingView(activity, viewContainer, (relativePosition, absolutePosition) ->
                workspaceWebView.setBottomMargin(absolutePosition),
            taskIsReadOnly, bottomViewHider, drawerTracker);
    }

    @Override
    public Single<String> addGeoObjectToMapServiceView(String geoObjectId, JSONObject geoObjectAPI) {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> {
                    mapServiceView.addGeoObject(geoObjectId, geoObjectAPI);
                    return "geo_object_added";
                });
    }

    @Override
    public Single<String> addPinToMapServiceView(String id, double latitude, double longitude, boolean isDraggable, String text, MapServicePinListener listener) {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> {
                    MapServicePin mapServicePin =
                            new MapServicePin(
                                    id,
                                    latitude,
                                    longitude,
                                    isDraggable,
                                    text,
                                    activity,
                                    listener,
                                    mapServiceView.getMap()
                            );
                    // A second pin with the same id replaces the earlier entry in the id map.
                    mapServicePinsById.put(id, mapServicePin);
                    return "pin_added";
                });
    }

    @Override
    public Single<String> addPolygonToMapServiceView(PolygonData polygonData) {
        return mapServiceViewInitialization
            .observeOn(AndroidSchedulers.mainThread())
            .map(mapServiceView -> {
                PolygonMapObject polygonMapObject = mapServiceView.getMap().addPolygon(
                    new Polygon(
                        buildLinearRing(polygonData.getOuterRing()),
                        buildInnerRings(polygonData.getInnerRings())
                    )
                );
                applyParams(polygonMapObject, polygonData);
                // Stored by the polygon data's id so removePolygon can find it; a duplicate id
                // replaces the earlier entry.
                mapPolygonsById.put(polygonData.getId(), polygonMapObject);
                return "polygon_added";
            });
    }

    @Override
    public Single<String> collapseMapServiceView() {
        return mapServiceViewInitialization
            .observeOn(AndroidSchedulers.mainThread())
            .map(MapServiceCollapsingView::collapse);
    }

    @Override
    public Single<String> expandMapServiceView() {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(MapServiceCollapsingView::expand);
    }

    @Override
    public Single<String> hideMapServiceView() {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(MapServiceCollapsingView::hideMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        // If the map has not been created yet, this subscription waits and the call reaches the
        // map once it exists; the same holds for the other lifecycle forwards below.
        mapServiceViewInitialization
            .subscribe(
                view -> view.getMap().onDestroy(), h.g.a.b.b.a::e
            );
    }

    @Override
    public void onPause() {
        mapServiceViewInitialization
            .subscribe(
                view -> view.getMap().onPause(), h.g.a.b.b.a::e
            );
    }

    @Override
    public void onResume() {
        mapServiceViewInitialization
            .subscribe(
                view -> view.getMap().onResume(), h.g.a.b.b.a::e
            );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStart() {
        mapServiceViewInitialization
            .subscribe(
                view -> view.getMap().onStart(), h.g.a.b.b.a::e
            );
    }

    @Override
    public void onStop() {
        mapServiceViewInitialization
            .subscribe(
                view -> view.getMap().onStop(), h.g.a.b.b.a::e
            );
    }

    public Completable onTaskTimeout() {
        if (mapServiceViewInitialization.f()) {
            // The timeout is passed to the view, and ignoreElement turns the result into a
            // Completable that completes once the view has handled it.
            return mapServiceViewInitialization
                .doOnSuccess(MapServiceCollapsingView::onTaskTimeout)
                .ignoreElement();
        }
        else {
            return Completable.n();
        }
    }

    @Override
    public void removeMapServicePin(String id) {
        // Works without waiting for the view, on the main thread. An unknown id does nothing.
        ThreadUtils.runInUi(() -> {
            MapServicePin mapServicePin = mapServicePinsById.remove(id);
            if (mapServicePin != null) {
                mapServicePin.removeFromMap();
            }
        });
    }

    @Override
    public Single<String> removePolygon(String id) {
        return mapServiceViewInitialization
                .observeOn(AndroidSchedulers.mainThread())
                .map(mapServiceView -> {
                    // Removed from the id map before the map object is removed; an unknown id
                    // still waits for the view and then yields polygon_not_found.
                    PolygonMapObject polygonMapObject = mapPolygonsById.remove(id);
                    if (polygonMapObject != null) {
                        mapServiceView.getMap().removePolygon(polygonMapObject);
                        return "polygon_removed";
                    } else {
                        return "polygon_not_found";
                    }
                });
    }

    @Override
    public void setTextToPin(String text, String pinId) {
        // Like pin removal, this does not wait for the view; if no pin has that id, the text is
        // dropped.
        ThreadUtils.runInUi(() -> {
            MapServicePin mapServicePin = mapServicePinsById.get(pinId);
            if (mapServicePin != null) {
                mapServicePin.setTextWithInvalidation(activity, text);
            }
        });
    }

    @Override
    public Single<String> showMapServiceView(SupplementWidget.Position position,
                                             double occupancyPercent,
                                             boolean isCollapsed,
                                             final boolean isEditorModeAllowed,
                                             MapServiceTapListener tapListener,
                                             MapServiceGeoObjectListener geoObjectListener
    ) {
        // Decides how the panel opens: with isCollapsed true it collapses; otherwise an existing
        // view uses expand and a view created by this call uses expandForce, for example first
        // show expanded gives expandForce and a later one gives expand.
        return initializeView(position, occupancyPercent, isEditorModeAllowed, tapListener, geoObjectListener)
            .map(pair -> {
                MapServiceCollapsingView view = pair.first;
                boolean isViewAlreadyInitialized = pair.second;
                if (isCollapsed) {
                    return view.collapse();
                }
                else if (isViewAlreadyInitialized) {
                    return view.expand();
                }
                else {
                    return view.expandForce();
                }
            });
    }

    /**
     * Awaits until the map objects of the map view are synced before leaving the task;
     * emits true at once when there is no map view to wait for.
     */
    public Single<Boolean> awaitMapObjectsSyncAndExit() {
        if (mapServiceViewInitialization.f()) {
            return mapServiceViewInitialization.flatMap(MapServiceCollapsingView::awaitMapObjectsSyncAndExit);
        }
        else {
            return Single.just(true);
        }
    }
}
