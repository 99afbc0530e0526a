/*
 * Hosts a MapKit map inside a FrameLayout and adds its own controls around it: zoom buttons, a
 * compass, a find-me button, a map type toggle, an indoor floor selector and an offline-cache
 * download button. Camera changes reach several CameraListener objects. One saves the camera to
 * MapPrefs, one drives the compass, and one, between onResume and onPause, drives the download
 * button. Location fixes flow from SwitchableLocationManager through onLocationUpdate into the
 * user placemark and the camera. The host must call onStart, onResume, onPause, onStop and
 * onDestroy in lifecycle order, because they pair MapKit start and stop, the offline-cache
 * binding, the location suspension and the saving of the selected floor.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.indoor.IndoorLevel;
import com.yandex.mapkit.indoor.IndoorPlan;
import com.yandex.mapkit.indoor.IndoorStateListener;
import com.yandex.mapkit.location.Location;
import com.yandex.mapkit.location.LocationListener;
import com.yandex.mapkit.location.LocationStatus;
import com.yandex.mapkit.map.Callback;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.permissions.ActivityPermissionsRequester;
import com.yandex.dalveto.androidapp.preferences.MapPrefs;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.tasks.ErrorAppBarNotification;
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position;
import com.yandex.dalveto.androidapp.tasks.map.MapView;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.ContextExtensionsKt;
import com.yandex.dalveto.androidapp.workspace.offlinecache.di.OfflineCacheComponent;
import com.yandex.dalveto.androidapp.workspace.offlinecache.domain.gateways.DistanceCalculator;
import com.yandex.dalveto.androidapp.workspace.offlinecache.presentation.OfflineCachePresenter;
import com.yandex.dalveto.androidapp.workspace.offlinecache.presentation.OfflineCacheViewImpl;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.workspace.views.map.location.ProxyLocationListener;
import com.yandex.dalveto.androidapp.workspace.views.map.location.SwitchableLocationManager;
import com.yandex.dalveto.androidapp.workspace.views.map.location.UserPlacemarkController;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.SingleSubject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * The layout is inflated in the constructor, so every findViewById field is set there and stays
 * final for the life of the view.
 */
public class MapViewImpl extends FrameLayout implements MapView {

    /**
     * In NON_INTERACTIVE mode, updateInterfaceVisibility hides the header, scale, top and bottom
     * control containers.
     */
    public enum Mode {
        INTERACTIVE,
        NON_INTERACTIVE
    }

    protected final com.yandex.mapkit.mapview.MapView mapView;
    private final ConstraintLayout constraintLayout;
    private final LinearLayout headersContainer;
    private final View mapTopControlsContainer;
    private final View mapBottomControlsContainer;
    private final View scaleControlsContainer;
    private final FloorSelectorView levelSelector;
    private final View mapType;
    private final MapTypeController mapTypeController;
    private final UserPlacemarkController placemarkController;
    private final ImageButton zoomOutButton;
    private final ImageButton compassView;
    private final ImageButton findMeButton;
    private final OfflineCacheViewImpl offlineCacheView;

    /**
     * A smooth 0.25 s animation, used for pin fade in and out and handed to
     * UserPlacemarkController.
     */
    private static final Animation DEFAULT_ANIMATION = new Animation(Animation.Type.SMOOTH, 0.25f);
    private static final float ZOOM_DURATION_S = 0.3f;
    private static final float INITIAL_ZOOM = 11f;
    private static final float USER_POSITION_ZOOM = 14f;
    /**
     * The saved floor is reapplied only when the camera is at most 50.0 away from where it was
     * saved, in whatever unit DistanceCalculator.calculate returns.
     */
    private static final double FLOOR_DISTANCE_THRESHOLD = 50.0;
    /**
     * These pixel margins are read once from dimension resources, and onConfigurationChanged swaps
     * them between sides and top depending on orientation.
     */
    private final int FLOOR_SELECTOR_BUTTON_AND_PADDING;
    private final int FLOOR_SELECTOR_PADDING;
    private ErrorAppBarNotification appBarNotification;

    /**
     * Succeeds once, on the first global layout of the MapKit view, and passes this view to anyone
     * waiting in initializationRx.
     */
    private final SingleSubject<MapViewImpl> initialization = SingleSubject.create();
    /**
     * Receives the position of every non-null location fix, so a subscriber gets the latest fix
     * straight away.
     */
    private final BehaviorSubject<Point> positionSubject = BehaviorSubject.create();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * These lists track what has been registered with the map, next to the map's own registration.
     */
    private final List<CameraListener> cameraListeners = new LinkedList<>();
    private final List<TapListener> tapListeners = new LinkedList<>();
    private final IndoorStateListener indoorStateListener = new MapIndoorStateListener();
    private final SwitchableLocationManager locationManager;
    @Nullable
    private DistanceCalculator distanceCalculator;
    @Nullable
    private OfflineCachePresenter offlineCachePresenter = null;
    private Disposable offlineCacheBinding = Disposables.disposed();
    /**
     * Set to true by PositionKeeperListener on its first camera callback. Until then, each
     * location fix recenters the camera at INITIAL_ZOOM.
     */
    private boolean cameraPositionChanged = false;

    protected Mode mode = Mode.INTERACTIVE;

    /**
     * Holds the active indoor level id while a plan is focused, and null otherwise. onStop saves
     * it to MapPrefs so a later plan focus near the same spot can restore it.
     */
    @Nullable
    private String lastSelectedFloor = null;

    private Location lastLocation = null;
    /**
     * Set by showUserPosition when it must wait for a real fix. The next non-null fix clears it
     * and moves the camera there.
     */
    private boolean waitingForPositionUpdate = false;
    /**
     * The zoom requested by the last showUserPosition call. If that call passed null,
     * USER_POSITION_ZOOM is used instead.
     */
    private Float zoom = 16.0f;

    /**
     * Fades the map type button out while the floor selector animates, so the two don't overlap
     * visually.
     */
    private class LevelSelectorAnimationListener implements NumberPicker.AnimationListener {
        @Override
        public void onAnimationStep(float progress) {
            // The alpha is the inverse of the progress. For example, progress 0.25 gives the
            // button an alpha of 0.75, and progress 1 hides it fully.
            MapViewImpl.this.mapType.setAlpha(1 - progress);
        }
    }

    /**
     * Keeps the floor selector in step with the map's indoor state. It shows and fills the
     * selector when a plan is focused, follows level changes, and fades the selector out when the
     * plan is left.
     */
    public class MapIndoorStateListener implements IndoorStateListener {
        private ViewPropertyAnimator animator = null;
        private final MapPrefs mapPrefs;
        private final LevelSelectorAnimationListener animationListener;

        public MapIndoorStateListener() {
            this.mapPrefs = PreferencesModule.getMapPrefs(MapViewImpl.this.getContext());
            this.animationListener = new LevelSelectorAnimationListener();
        }

        /**
         * The pending fade-out is cancelled so that its end action, which resets and hides the
         * selector, can't run after a new plan has been focused.
         */
        private void cancelAnimator() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        /**
         * Called when the active level changes on the map. It records the level for onStop and
         * moves the selector to match, but doesn't write the level back to the plan.
         */
        @Override
        public void onActiveLevelChanged(@NonNull String planId) {
            lastSelectedFloor = planId;
            levelSelector.setCurrentFloor(planId);
            onFloorChanged(planId);
        }

        /**
         * Builds the selector from the plan's levels and chooses the starting level. It may
         * reapply a floor that onStop saved, then makes the plan, the selector and
         * lastSelectedFloor agree on that level.
         */
        @Override
        public void onActivePlanFocused(@NonNull IndoorPlan ip) {
            cancelAnimator();
            final List<IndoorLevel> levels = ip.getLevels();

            final Point point = mapPrefs.getLastSelectedFloorPosition();
            final String floor = mapPrefs.getLastSelectedFloorId();

            final Point cameraPosition = mapView.getMap().getCameraPosition().getTarget();
            // The plan's own active level is the default. The saved floor replaces it only when a
            // saved point and id both exist, a DistanceCalculator was injected, the camera is
            // within FLOOR_DISTANCE_THRESHOLD of the saved point, and the final check over the
            // plan's levels passes.
            String activeLevelId = ip.getActiveLevelId();
            // if current level is absent among available levels, take default level
            if (point != null
                    && floor != null
                    && distanceCalculator != null
                    && distanceCalculator.calculate(point, cameraPosition) <= FLOOR_DISTANCE_THRESHOLD
                    && CollectionsKt.c0(levels, level -> level.getId().equals(floor)) != -1) {
                activeLevelId = floor;
            }

            // The saved floor is cleared whether or not it was used, so it is applied at most once
            // per onStop.
            mapPrefs.edit()
                    .putLastSelectedFloorId(null)
                    .putLastSelectedFloorPosition(null)
                    .apply();
            // Alpha is reset to 1 because a cancelled fade-out may have left the selector partly
            // transparent.
            levelSelector.setAlpha(1);
            levelSelector.setVisibility(VISIBLE);
            lastSelectedFloor = activeLevelId;
            levelSelector.setValuesAndInit(levels, activeLevelId);
            // The level is set on the plan before the change listener is attached, so this first
            // setting isn't echoed back through the selector.
            ip.setActiveLevelId(activeLevelId);
            levelSelector.setOnValueChangedListener(ip::setActiveLevelId);
            levelSelector.setAnimationListener(animationListener);
            onFloorChanged(activeLevelId);
        }

        /**
         * Fades the selector out. Only when the fade finishes does it reset, hide and give the map
         * type button full opacity again. The floor state is cleared right away, not after the
         * fade.
         */
        @Override
        public void onActivePlanLeft() {
            cancelAnimator();
            animator = levelSelector.animate()
                    .alpha(0)
                    .withEndAction(() -> {
                        levelSelector.reset();
                        levelSelector.setVisibility(GONE);
                        mapType.setAlpha(1.0f);
                    });
            animator.start();
            lastSelectedFloor = null;
            onFloorChanged(null);
        }
    }

    /**
     * Hook for subclasses, called when the active floor changes.
     */
    protected void onFloorChanged(@Nullable String activeLevelId) {

    }

    /**
     * Saves the camera to MapPrefs so it survives restarts, and marks that the camera has moved.
     * Any camera callback also collapses the floor selector.
     */
    private class PositionKeeperListener implements CameraListener {

        @Override
        public void onCameraPositionChanged(Map map, CameraPosition position, CameraUpdateReason cameraUpdateReason, boolean isInMotion) {
            // Latitude, longitude and zoom are saved only on callbacks where the boolean flag is
            // true. CompassRotationListener treats that same flag as finished.
            if (isInMotion) {
                Point location = position.getTarget();

                PreferencesModule
                        .getMapPrefs(MapViewImpl.this.getContext())
                        .edit()
                        .putLatitude(location.getLatitude())
                        .putLongitude(location.getLongitude())
                        .putZoom(position.getZoom())
                        .apply();
            }

            cameraPositionChanged();
            levelSelector.collapse();
        }

        /**
         * Moves the camera to the saved point and zoom only when MapPrefs holds a saved position.
         * On first launch the camera is left where it is.
         */
        void restorePosition() {
            MapPrefs prefs = PreferencesModule.getMapPrefs(MapViewImpl.this.getContext());
            if (prefs.isNotEmpty()) {
                double latitude = prefs.getLatitude();
                double longitude = prefs.getLongitude();
                // 0f is the fallback zoom passed to getZoom when no zoom was stored.
                float zoom = prefs.getZoom(0f);
                move(new Point(latitude, longitude), zoom);
            }
        }
    }

    /**
     * Turns the compass icon against the map azimuth and hides it when the map points north. After
     * a rotation gesture ends close to north, it snaps the map exactly to north.
     */
    private class CompassRotationListener implements CameraListener {
        private static final float FLOAT_COMPARSION_THRESHOLD = 0.00001f;
        private static final float MAX_ROTATION = 360.0f;
        private static final float ZERO_ROTATION_BOUND = 20.0f;
        /**
         * NaN marks that no azimuth has been seen yet, so azimuthChanged returns true on the first
         * callback.
         */
        private float previousAzimuth = Float.NaN;

        @Override
        public void onCameraPositionChanged(Map map, CameraPosition position, CameraUpdateReason reason, boolean finished) {
            float currentAzimuth = position.getAzimuth();
            // Callbacks in mid-motion with an unchanged azimuth are skipped, but a finished
            // callback is always processed so the snap to north can happen.
            if (!azimuthChanged(currentAzimuth) && !finished) {
                return;
            }
            previousAzimuth = currentAzimuth;
            compassView.setRotation(-currentAzimuth);
            // An azimuth within 0.00001 of zero counts as north, and the icon is hidden instead of
            // rotated.
            if (Math.abs(currentAzimuth) < FLOAT_COMPARSION_THRESHOLD) {
                compassView.setVisibility(INVISIBLE);
            } else {
                compassView.setVisibility(VISIBLE);
                // Only a finished gesture snaps to north, so a rotation made by the app, such as
                // the compass click, isn't adjusted again here.
                if (reason == CameraUpdateReason.GESTURES && finished && inZeroBounds(currentAzimuth)) {
                    rotateToZero(map, position);
                }
            }
        }

        /**
         * The azimuth is treated as 0–360. For example, 10 gives 10 < 20, which is near north, and
         * 345 gives 360 − 345 = 15 < 20, also near north. A value of 90 fails both tests.
         */
        private boolean inZeroBounds(float currentAzimuth) {
            return currentAzimuth < ZERO_ROTATION_BOUND || MAX_ROTATION - currentAzimuth < ZERO_ROTATION_BOUND;
        }

        private boolean azimuthChanged(float currentAzimuth) {
            return Float.isNaN(previousAzimuth) || Math.abs(currentAzimuth - previousAzimuth) > FLOAT_COMPARSION_THRESHOLD;
        }
    }

    /**
     * Inflates the layout into this view, finds the child views, turns on gestures and indoor
     * plans, creates the map type, placemark and location helpers, wires the buttons, and
     * registers the camera listeners.
     */
    public MapViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dependencies are fetched before inflation. The distance calculator and offline-cache
        // presenter stay null when no worker component exists.
        setupDependencies();
        LayoutInflater.from(context).inflate(R.layout.workspace_map, this, true);

        FLOOR_SELECTOR_BUTTON_AND_PADDING = getResources().getDimensionPixelOffset(R.dimen.number_picker_big_padding);
        FLOOR_SELECTOR_PADDING = getResources().getDimensionPixelOffset(R.dimen.number_picker_small_padding);

        mapView = findViewById(R.id.ymap);
        Map map = mapView.getMap();
        map.move(map.getCameraPosition());

        constraintLayout = findViewById(R.id.map_view_impl_layout_root);
        headersContainer = findViewById(R.id.map_headers_container);
        mapTopControlsContainer = findViewById(R.id.map_top_controls_container);
        mapBottomControlsContainer = findViewById(R.id.map_bottom_controls_container);
        scaleControlsContainer = findViewById(R.id.scale_controls);
        levelSelector = findViewById(R.id.floor_selector);
        mapType = findViewById(R.id.map_type);

        // This must run after constraintLayout is assigned, because it works on that layout.
        initScaleControlsVerticalBias(0.5f);

        mapView.getMap().setZoomGesturesEnabled(true);
        mapView.getMap().setScrollGesturesEnabled(true);
        mapView.getMap().setRotateGesturesEnabled(true);
        mapView.getMap().setIndoorEnabled(true);
        // The listener is removed again in onDestroy.
        mapView.getMap().addIndoorStateListener(indoorStateListener);

        mapTypeController = new MapTypeController(mapView);

        // After it moves the user placemark, UserPlacemarkController calls back into
        // setCurrentCameraPositionToDownloadButton.
        placemarkController = new UserPlacemarkController(mapView, DEFAULT_ANIMATION, this::setCurrentCameraPositionToDownloadButton);
        // Location updates go through a proxy into onLocationUpdate. Status updates are ignored.
        // The manager subscribes on attach, suspends on pause and unsubscribes on detach.
        locationManager = new SwitchableLocationManager(MapKitFactory.getInstance().createLocationManager(), new ProxyLocationListener(new LocationListener() {
            @Override
            public void onLocationUpdated(Location location) {
                onLocationUpdate(location);
            }

            @Override
            public void onLocationStatusUpdated(LocationStatus locationStatus) {
            }
        }));

        zoomOutButton = findViewById(R.id.zoom_out);
        compassView = findViewById(R.id.compass);
        compassView.setOnClickListener(view -> rotateToZero());
        mapType.setOnClickListener(view -> mapTypeController.onMapTypeClick());
        findViewById(R.id.zoom_in).setOnClickListener(view -> onZoomInClick());
        findViewById(R.id.zoom_out).setOnClickListener(view -> onZoomOutClick());
        findMeButton = findViewById(R.id.find_me);
        findMeButton.setOnClickListener(view -> moveToPlacemarkPosition());
        offlineCacheView = new OfflineCacheViewImpl(findViewById(R.id.download));
        // The layout listener removes itself after the first pass, so the initialization subject
        // is completed exactly once.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initialization.onSuccess(MapViewImpl.this);
                mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The saved position is restored before the listener is registered.
        PositionKeeperListener positionKeeperListener = new PositionKeeperListener();
        positionKeeperListener.restorePosition();
        addCameraListener(positionKeeperListener);
        addCameraListener(new CompassRotationListener());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions follow window attachment, so a detached map gets no location fixes.
        locationManager.resubscribeForLocationUpdates(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        locationManager.unsubscribe();
    }

    /**
     * Without a worker component, the floor restore check fails at its null distanceCalculator
     * test, and onStart never binds the offline-cache view.
     */
    private void setupDependencies() {
        WorkerComponent workerComponent = DalvetoApplication.getInjectManager().getWorkerComponent();
        if (workerComponent != null) {
            distanceCalculator = workerComponent.getDistanceCalculator();
            setupDependencies(workerComponent.offlineCacheComponentBuilder().build());
        }
    }

    private void setupDependencies(OfflineCacheComponent offlineCacheComponent) {
        offlineCachePresenter = offlineCacheComponent.presenter();
    }

    /**
     * Stores the fix, serves a pending showUserPosition request, moves the user placemark, and
     * then, for a non-null fix, recenters the camera if it hasn't moved yet and publishes the
     * point.
     */
    private void onLocationUpdate(Location location) {
        this.lastLocation = location;

        // A null fix leaves the request pending until a real position arrives.
        if (waitingForPositionUpdate && location != null) {
            waitingForPositionUpdate = false;

            Point userPosition = location.getPosition();
            move(userPosition, zoom != null ? zoom : USER_POSITION_ZOOM);
        }
        // The placemark controller gets null fixes too.
        placemarkController.moveUserPlacemark(location);

        if (location != null) {
            Point point = location.getPosition();

            // Before the first camera callback, each fix centers the map at zoom 11. This can
            // follow the move just made above.
            if (!cameraPositionChanged) {
                move(point, INITIAL_ZOOM);
            }

            positionSubject.onNext(point);
        }
    }

    protected View getZoomButton() {
        return zoomOutButton;
    }

    private void cameraPositionChanged() {
        cameraPositionChanged = true;
    }

    /**
     * Moves to the user placemark while keeping the current zoom. Without the fine location
     * permission, it asks for it instead. A null placemark position does nothing.
     */
    private void moveToPlacemarkPosition() {
        // This compares the permission check result for ACCESS_FINE_LOCATION against
        // PERMISSION_GRANTED.
        if (androidx.core.content.a.a(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Point position = placemarkController.getPosition();
            if (position != null) {
                move(position);
            }
        } else {
            onRequestLocationPermission();
        }
    }

    public void move(Point point) {
        move(point, mapView.getMap().getCameraPosition().getZoom());
    }

    public void move(float zoom) {
        move(mapView.getMap().getCameraPosition().getTarget(), zoom);
    }

    /**
     * Only target and zoom change. Azimuth and tilt are copied from the current camera, so a
     * rotated map stays rotated. The move animates smoothly over 0.3 s.
     */
    @Override
    public void move(Point point, float zoom) {
        Map map = mapView.getMap();
        CameraPosition cameraPosition = map.getCameraPosition();
        CameraPosition position = new CameraPosition(point, zoom, cameraPosition.getAzimuth(), cameraPosition.getTilt());
        map.move(position, new Animation(Animation.Type.SMOOTH, ZOOM_DURATION_S), null);
    }

    /**
     * Does nothing when the context doesn't lead to an Activity. Once the permission request goes
     * through, location updates are resubscribed so the placemark can appear.
     */
    public void onRequestLocationPermission() {
        Activity activity = ContextExtensionsKt.findActivity(getContext());
        if (activity == null) return;

        // The subscription is kept in subscriptions, which onDestroy clears.
        subscriptions.add(ActivityPermissionsRequester.of(activity).requestOnce(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribeOn(AndroidSchedulers.mainThread())
                .c(() -> locationManager.resubscribeForLocationUpdates(getContext()), Functions.emptyConsumer()));
    }

    /**
     * Centers on the user at the given zoom, or at 14 when the zoom is null. With
     * onlyIfLocationIsCurrent set, it uses the last real fix or waits for the next one. Otherwise
     * it uses the given position, and a null position does nothing.
     */
    @SuppressLint("CheckResult")
    public void showUserPosition(Position position, Float zoom, boolean onlyIfLocationIsCurrent) {
        this.zoom = zoom;

        if (onlyIfLocationIsCurrent) {
            if (lastLocation != null) {
                move(lastLocation.getPosition(), zoom != null ? zoom : USER_POSITION_ZOOM);
            } else {
                waitingForPositionUpdate = true;
            }
        } else if (position != null) {
            move(position.toPoint(), zoom != null ? zoom : USER_POSITION_ZOOM);
        }
    }

    /**
     * Each click changes the current camera zoom by one level. For example, zoom 12.4 becomes 13.4
     * and keeps the same target.
     */
    protected void onZoomInClick() {
        move(getZoom() + 1.0f);
    }

    protected void onZoomOutClick() {
        move(getZoom() - 1.0f);
    }

    private void rotateToZero() {
        Map map = mapView.getMap();
        rotateToZero(map, map.getCameraPosition());
    }

    /**
     * Keeps target, zoom and tilt and animates the azimuth to 0 over 0.3 s.
     */
    private void rotateToZero(Map map, CameraPosition position) {
        map.move(new CameraPosition(position.getTarget(), position.getZoom(), 0.0f, position.getTilt()), new Animation(Animation.Type.SMOOTH, 0.3f), null);
    }

    /**
     * Listeners added here also go into cameraListeners, and removeCameraListener undoes both
     * registrations.
     */
    @Override
    public void addCameraListener(CameraListener cameraListener) {
        cameraListeners.add(cameraListener);
        mapView.getMap().addCameraListener(cameraListener);
    }

    public void removeCameraListener(CameraListener cameraListener) {
        cameraListeners.remove(cameraListener);
        mapView.getMap().removeCameraListener(cameraListener);
    }

    @Override
    public void addTapListener(TapListener tapListener) {
        tapListeners.add(tapListener);
        // The list entry is added on the caller's thread, but the map registration goes through
        // ThreadUtils.runInUi.
        ThreadUtils.runInUi(() -> {
            mapView.getMap().addInputListener(tapListener);
        });
    }

    /**
     * Both callbacks are no-ops, so subclasses override only the taps they need.
     */
    public static class TapListener implements InputListener {

        @Override
        public void onMapTap(Map map, Point point) {

        }

        @Override
        public void onMapLongTap(Map map, Point point) {

        }
    }

    public ScreenPoint worldToScreen(Point point) {
        return mapView.worldToScreen(point);
    }

    /**
     * The map can return longitudes outside −180..180 after the view wraps around the globe, so
     * the result is normalised.
     */
    @Override
    public Point screenToWorld(ScreenPoint screenPoint) {
        return normalise(mapView.screenToWorld(screenPoint));
    }

    @Override
    public VisibleRegion getVisibleRegion(float delta) {
        Map map = mapView.getMap();
        CameraPosition position = map.getCameraPosition();
        return getVisibleRegion(map, position, delta);
    }

    /**
     * Computes the corners for a camera at the same target and tilt, but with zoom changed by
     * delta, floored at 0, and azimuth forced to 0 so the region is north-aligned. For example,
     * zoom 0.5 with delta −1 uses max(−0.5, 0) = 0.
     */
    private static VisibleRegion getVisibleRegion(Map map, CameraPosition position, float delta) {
        VisibleRegion visibleRegion = map.visibleRegion(
                new CameraPosition(position.getTarget(), Math.max(position.getZoom() + delta, 0), 0.0f, position.getTilt())
        );
        return new VisibleRegion(normalise(visibleRegion.getTopLeft()),
                normalise(visibleRegion.getTopRight()),
                normalise(visibleRegion.getBottomLeft()),
                normalise(visibleRegion.getBottomRight()));
    }

    /**
     * Shifts longitude by whole multiples of 360 toward the valid range, leaving latitude alone.
     * For example, 190 gives (int)(190 / 180) = 1, so 190 − 360 = −170. A value of −200 gives −1,
     * so −200 + 360 = 160.
     */
    private static Point normalise(Point point) {
        double latitude = point.getLatitude();
        double longitude = point.getLongitude();

        while (longitude > 180 || longitude < -180) {
            longitude -= ((int) (longitude / 180)) * 360;
        }

        return new Point(latitude, longitude);
    }

    public boolean isValid() {
        return mapView.isValid();
    }

    /**
     * Each pin's placemark is created, then hidden and animated back to visible so it fades in.
     * The pin keeps its placemark for later repaint and removal.
     */
    public void addPins(List<? extends Pin<?>> pins) {
        for (Pin<?> pin : pins) {
            PlacemarkMapObject placemark = addPlacemark(pin);

            placemark.setVisible(false);
            placemark.setVisible(true, DEFAULT_ANIMATION, EmptyMapKitCallback.INSTANCE);

            pin.setPlacemark(placemark);
        }
    }

    public void addPin(Pin<?> pin) {
        addPins(Collections.singletonList(pin));
    }

    /**
     * A pin with no IconStyle gets MapKit's default icon style. Otherwise its own style is
     * applied.
     */
    private PlacemarkMapObject addPlacemark(Pin<?> pin) {
        ImageProvider imageProvider = pin.createImageProvider();
        IconStyle iconStyle = pin.getIconStyle();

        if (iconStyle == null) {
            return mapView.getMap().getMapObjects().addPlacemark(new Point(pin.getLatitude(), pin.getLongitude()), imageProvider);
        } else {
            return mapView.getMap().getMapObjects().addPlacemark(new Point(pin.getLatitude(), pin.getLongitude()), imageProvider, iconStyle);
        }
    }

    public PolygonMapObject addPolygon(Polygon polygon) {
        return mapView.getMap().getMapObjects().addPolygon(polygon);
    }

    public void removePin(Pin<?> pin) {
        removePins(Collections.singletonList(pin));
    }

    /**
     * Pins without a placemark, or whose placemark is no longer valid, are skipped. The others
     * fade out, and the map object is removed only once the fade completes.
     */
    public void removePins(List<? extends Pin<?>> pins) {
        for (Pin<?> pin : pins) {
            MapObject mapObject = pin.getPlacemark();

            if (mapObject != null && mapObject.isValid()) {
                Map map = mapView.getMap();
                mapObject.setVisible(false, DEFAULT_ANIMATION, new RemoveObjectSafeCallback(map, mapObject));
            }
        }
    }

    public void removePolygon(PolygonMapObject polygon) {
        if (polygon != null && polygon.isValid()) {
            Map map = mapView.getMap();
            polygon.setVisible(false, DEFAULT_ANIMATION, new RemoveObjectSafeCallback(map, polygon));
        }
    }

    /**
     * Runs after a fade-out and removes the object from the map collection. It first checks that
     * the map, the collection and the object are all still valid, because any of them may have
     * been torn down during the animation.
     */
    private static class RemoveObjectSafeCallback implements Callback {

        private final Map map;
        private final MapObject mapObject;

        @Override
        public void onTaskFinished() {
            // If the map itself is invalid, nothing is done.
            if (map.isValid()) {
                MapObjectCollection collection = map.getMapObjects();
                if (collection.isValid() && mapObject.isValid()) {
                    // A failure during removal is caught and passed on with a message naming the
                    // object, so it can't break the animation callback.
                    try {
                        collection.remove(mapObject);
                    } catch (Exception e) {
                        h.g.a.b.b.a.f(e, String.format("MapView remove: %s", mapObject));
                    }
                } else {
                    h.g.a.b.b.a.e(new IllegalStateException(String.format("MapView remove-invalid-object: %s", mapObject)));
                }
            }
        }

        private RemoveObjectSafeCallback(Map map, MapObject mapObject) {
            this.map = map;
            this.mapObject = mapObject;
        }

    }

    /**
     * Each pin repaints its own placemark, with no placemarks added or removed.
     */
    public void repaintPins(List<? extends Pin<?>> pins) {
        CollectionUtils.forEach(pins, Pin::repaintPlacemark);
    }

    /**
     * This clears the whole map object collection, so polygons added through addPolygon are
     * removed too, with no fade.
     */
    public void removeAllPins() {
        mapView.getMap().getMapObjects().clear();
    }

    @Override
    public float getZoom() {
        return mapView.getMap().getCameraPosition().getZoom();
    }

    public Point getCenter() {
        return mapView.getMap().getCameraPosition().getTarget();
    }

    /**
     * Can be called from any thread, because the mode switch goes through ThreadUtils.runInUi.
     */
    public final void setMode(final Mode mode) {
        ThreadUtils.runInUi(() -> setModeInternal(mode));
    }

    /**
     * Feeds the current camera to the download button's listener as if a finished application move
     * had just happened, so the button reflects the current view even without a real camera event.
     */
    private void setCurrentCameraPositionToDownloadButton() {
        Map map = mapView.getMap();
        offlineCacheView.getCameraListener().onCameraPositionChanged(map, map.getCameraPosition(), CameraUpdateReason.APPLICATION, true);
    }

    /**
     * Setting the same mode twice is ignored, so visibility is only touched on real changes.
     */
    private void setModeInternal(final Mode mode) {
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        updateInterfaceVisibility();
    }

    public final void initScaleControlsVerticalBias(float bias) {
        androidx.constraintlayout.widget.d constraintSet = new androidx.constraintlayout.widget.d();
        constraintSet.g(constraintLayout);
        constraintSet.v(R.id.scale_controls, bias);
        constraintSet.c(constraintLayout);
    }

    protected void updateInterfaceVisibility() {
        int visibility = mode == Mode.INTERACTIVE ? VISIBLE : GONE;
        headersContainer.setVisibility(visibility);
        scaleControlsContainer.setVisibility(visibility);
        mapBottomControlsContainer.setVisibility(visibility);
        mapTopControlsContainer.setVisibility(visibility);
    }

    /**
     * The download button is brought up to date before its listener is registered, and onPause
     * removes that same listener.
     */
    public void onResume() {
        locationManager.resume();
        setCurrentCameraPositionToDownloadButton();
        addCameraListener(offlineCacheView.getCameraListener());
    }

    public void onStart() {
        MapKitFactory.getInstance().onStart();
        mapView.onStart();
        if (offlineCachePresenter != null) {
            // Any earlier binding is disposed before rebinding, so repeated onStart calls don't
            // leave two bindings alive.
            offlineCacheBinding.dispose();
            offlineCacheBinding = offlineCachePresenter.bind(offlineCacheView);
        }
        mapTypeController.updateMapType();
    }

    /**
     * Suspends location updates and removes the listener that onResume added.
     */
    public void onPause() {
        locationManager.suspend();
        removeCameraListener(offlineCacheView.getCameraListener());
    }

    public void onStop() {
        // The active floor and camera target are saved only while a plan is focused. The next
        // onActivePlanFocused near the same point reads and clears them.
        if (lastSelectedFloor != null) {
            final Point position = mapView.getMap().getCameraPosition().getTarget();
            PreferencesModule
                    .getMapPrefs(getContext())
                    .edit()
                    .putLastSelectedFloorId(lastSelectedFloor)
                    .putLastSelectedFloorPosition(position)
                    .apply();
            lastSelectedFloor = null;
        }
        // The offline-cache binding is dropped before MapKit stops, mirroring the order used in
        // onStart.
        offlineCacheBinding.dispose();
        mapView.onStop();
        MapKitFactory.getInstance().onStop();
    }

    /**
     * Clears pending permission subscriptions, detaches the indoor listener and disposes the
     * presenter. Because subscriptions is cleared rather than disposed, it can still accept new
     * subscriptions afterwards.
     */
    public void onDestroy() {
        subscriptions.clear();
        mapView.getMap().removeIndoorStateListener(indoorStateListener);
        if (offlineCachePresenter != null) {
            offlineCachePresenter.dispose();
        }
    }

    /**
     * Disables location updates and hides the find-me button.
     */
    public void preventLocationUpdates() {
        locationManager.disable();
        findMeButton.setVisibility(GONE);
    }

    /**
     * hide() keeps callers from reaching the subject itself, and each subscription is made on the
     * io scheduler.
     */
    public Single<MapViewImpl> initializationRx() {
        return initialization
                .hide()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The notification is created once and inserted at the top of headersContainer. Later calls
     * rebind its text and click callback in place.
     */
    protected void showAppBarNotification(@StringRes int stringResId, ErrorAppBarNotification.OnAppBarNotificationClickedCallback onClickedCallback) {
        String message = getContext().getString(stringResId);
        if (appBarNotification == null) {
            appBarNotification = new ErrorAppBarNotification(getContext(), message, onClickedCallback);
            headersContainer.addView(appBarNotification, 0);
        } else {
            appBarNotification.bind(message, onClickedCallback);
        }
    }

    /**
     * The reference is cleared, so the next show call creates a fresh notification.
     */
    protected void removeAppBarNotification() {
        if (appBarNotification != null) {
            headersContainer.removeView(appBarNotification);
            appBarNotification = null;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the selector lays out horizontally with the larger margins on its sides. In
        // portrait it lays out vertically with the larger margin on top. Other orientation values
        // leave it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            levelSelector.setOrientation(NumberPickerOrientation.HORIZONTAL);
            MarginLayoutParams layoutParams = (MarginLayoutParams) levelSelector.getLayoutParams();
            layoutParams.setMargins(FLOOR_SELECTOR_BUTTON_AND_PADDING, FLOOR_SELECTOR_PADDING, FLOOR_SELECTOR_BUTTON_AND_PADDING, 0);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            levelSelector.setOrientation(NumberPickerOrientation.VERTICAL);
            MarginLayoutParams layoutParams = (MarginLayoutParams) levelSelector.getLayoutParams();
            layoutParams.setMargins(FLOOR_SELECTOR_PADDING, FLOOR_SELECTOR_BUTTON_AND_PADDING, FLOOR_SELECTOR_PADDING, 0);
        }
    }

}
