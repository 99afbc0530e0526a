/*
 * Hosts a child map fragment and builds a map screen on top of it: map controls (compass, zoom,
 * map type, find-me, floor selector), the user's location marker, a layer of pins and polygons,
 * and saved camera and floor state in MapPrefs. The lifecycle order matters. onCreate adds the
 * child map and injects dependencies. onViewCreated binds views and asks for the map, and
 * onMapReady then creates the controllers and registers listeners that need a live map. Listeners
 * added through the addAutoDispose methods are tracked and detached in onDestroyView, which also
 * drops the map and binding. Camera moves first read the current camera position as a Single, then
 * animate from it, so azimuth, tilt or zoom carry over.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import wd.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.core.permissions.PermissionRejectedException
import com.yandex.dalveto.androidapp.core.permissions.PermissionRequests
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.databinding.WorkspaceMapBinding
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.preferences.MapPrefs
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location.ProxyLocationListener
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location.SwitchableLocationManager
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location.UserPlacemarkController
import com.yandex.dalveto.androidapp.tasks.ErrorAppBarNotification
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.Position
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.tasks.map.MapView
import com.yandex.mapkit.geometry.Polygon as PolygonShape
import indoor.ActivePlan
import indoor.IndoorStateListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject
import delegates.unsafeLazy
import reporting.ErrorReporter
import mapfragment.MapFragment
import mapfragment.MapReadyListener
import mapimpl.create
import vd.VisibleRegion as GeoBounds
import com.yandex.mapkit.geometry.Point as GeoPoint
import mapmodel.MapAnimation
import mapmodel.MapListener
import mapmodel.MapType
import mapmodel.ScreenPoint
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PolygonMapObject as MapPolygon
import com.yandex.mapkit.map.PlacemarkMapObject
import mapview.MapView2
import com.yandex.dalveto.androidapp.core.permissions.PermissionsUtils
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts

/**
 * Implements MapReadyListener so the child MapFragment calls onMapReady. Subclasses can override
 * setupDependencies, onZoomOutClick, onFloorChanged and updateInterfaceVisibility.
 */
open class MapViewFragment :
    Fragment(R.layout.workspace_map),
    MapReadyListener, MapView {

    /**
     * The injected fields are filled by setupDependencies during onCreate. If no worker component
     * exists, injection is skipped and reading any of them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapPrefs: MapPrefs

    @Inject
    lateinit var locationManager: GeolocationManager

    @Inject
    lateinit var permissionsRequester: PermissionsRequester

    /**
     * Set in onViewCreated and cleared after super.onDestroyView. Outside that window the binding
     * getter's checkNotNull throws IllegalStateException.
     */
    private var _binding: WorkspaceMapBinding? = null

    private val binding: WorkspaceMapBinding
        get() = checkNotNull(_binding)

    /**
     * Lazy because resources need an attached fragment. Both paddings are used only as floor
     * selector margins in onConfigurationChanged.
     */
    private val floorSelectorAndButtonPadding by unsafeLazy {
        resources.getDimensionPixelOffset(R.dimen.number_picker_big_padding)
    }

    private val floorSelectorPadding by unsafeLazy {
        resources.getDimensionPixelOffset(R.dimen.number_picker_small_padding)
    }

    /**
     * These view accessors all go through binding, so they share its lifetime and throw once the
     * view is destroyed.
     */
    private val constraintLayout: ConstraintLayout
        get() = binding.root

    private val compassView: ImageButton
        get() = binding.compass

    private val findMeButton: ImageButton
        get() = binding.findMe

    private val headersContainer: LinearLayout
        get() = binding.mapHeadersContainer

    private val levelSelector: FloorSelectorView
        get() = binding.floorSelector

    private val mapBottomControlsContainer: View
        get() = binding.mapBottomControlsContainer

    private val mapTopControlsContainer: View
        get() = binding.mapTopControlsContainer

    private val mapType: View
        get() = binding.mapType

    private val scaleControlsContainer: View
        get() = binding.scaleControls

    private val zoomOutButton: ImageButton
        get() = binding.zoomOut

    /**
     * A sub-collection created in onMapReady. Every pin and polygon goes here, so removeAllPins
     * and onDestroyView affect only objects added through this fragment's pin and polygon methods.
     */
    private var _pinsLayer: MapObjectCollection? = null

    private val pinsLayer: MapObjectCollection
        get() = requireNotNull(_pinsLayer) { "'_pinsLayer' is not initialized" }

    /**
     * Emits this fragment once, after the first global layout following onMapReady. Subscribers
     * arriving later receive the stored value.
     */
    private val initialization = SingleSubject.create<MapViewFragment>()
    /**
     * Holds camera reads, permission requests and floor saves. It is disposed only in onDestroy,
     * not in onDestroyView.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Listener sets kept so disposeListeners can detach each one from the map. Adding the same
     * instance twice stores it once here.
     */
    private val cameraListeners: MutableSet<CameraListener> = mutableSetOf()
    private val tapListeners: MutableSet<TapListener> = mutableSetOf()
    private val indoorStateListeners: MutableSet<IndoorStateListener> = mutableSetOf()

    private var appBarNotification: ErrorAppBarNotification? = null

    private var mapFragment: MapFragment? = null
    /**
     * Set in onMapReady and cleared in onDestroyView. The map getter throws
     * IllegalArgumentException while it is null.
     */
    private var _map: MapView2? = null

    private lateinit var mapTypeController: MapTypeController
    private lateinit var mapTypeChangeListener: MapTypeController.MapTypeChangeListener
    private var mapIndoorStateListener: MapIndoorStateListener? = null

    protected val map: MapView2
        get() = _map ?: throw IllegalArgumentException("map is not initialized yet")

    private lateinit var placemarkController: UserPlacemarkController

    private lateinit var switchableLocationManager: SwitchableLocationManager

    /**
     * Starts false and is only ever set to true (in onLocationUpdate and cameraPositionChanged),
     * so it stays true for the rest of the fragment's life.
     */
    private var cameraPositionChanged = false

    /**
     * The most recent location, possibly null. showUserPosition uses it to move at once instead of
     * waiting.
     */
    private var lastLocation: Location? = null

    /**
     * Set by showUserPosition when a user position is requested but no location is known yet.
     */
    private var waitingForPositionUpdate = false

    /**
     * Starts at 16 and is overwritten by every showUserPosition call, including with null. A
     * served pending request then falls back to zoom 14.
     */
    private var pendingZoom: Float? = 16F

    /**
     * Id of the active indoor level. Non-null means the floor selector may be shown, and onStop
     * persists it together with the camera target.
     */
    private var lastSelectedFloor: String? = null

    protected var modeField: Mode = Mode.INTERACTIVE

    /**
     * Always returns the zoom-out button.
     */
    protected val zoomButton: View
        get() {
            return zoomOutButton
        }

    /**
     * Keeps the current target and adds one zoom level, e.g. 15.0 becomes 16.0.
     */
    protected fun onZoomInClick() {
        changeZoom { z -> z + 1 }
    }

    protected open fun onZoomOutClick() {
        changeZoom { z -> z - 1 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the FragmentManager has already restored the child map, so it is reused
        // instead of duplicated.
        mapFragment = childFragmentManager.findFragmentById(R.id.maps) as MapFragment?
        if (mapFragment == null) {
            val fragment = MapFragment.create()
            mapFragment = fragment
            // commitNow makes the child exist synchronously, because onViewCreated looks it up
            // with a non-null cast.
            childFragmentManager.beginTransaction()
                .add(R.id.maps, fragment)
                .commitNow()
        }
        setupDependencies()
    }

    private fun setupDependencies() {
        // Injection happens only when a worker component exists.
        DalvetoApplication.getInjectManager().workerComponent?.let { setupDependencies(it) }
    }

    protected open fun setupDependencies(workerComponent: WorkerComponent) {
        workerComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getMapAsync calls back into onMapReady later, and all map-dependent setup waits for that
        // call.
        _binding = WorkspaceMapBinding.bind(view)
        (childFragmentManager.findFragmentById(R.id.maps) as MapFragment).getMapAsync(this)
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    /**
     * The map is still needed by disposeListeners and the pins-layer removal, so _map is cleared
     * only after them. The binding is cleared after super so views stay reachable during teardown.
     */
    override fun onDestroyView() {
        switchableLocationManager.unsubscribe()
        disposeListeners()
        placemarkController.resetPlacemark()
        _pinsLayer?.let { map.mapObjects().remove(it) }
        _pinsLayer = null
        mapIndoorStateListener?.let {
            // Cancelling stops a running fade-out of the floor selector; a cancelled
            // ViewPropertyAnimator does not run its end action.
            it.cancelAnimator()
        }
        mapIndoorStateListener = null
        mapTypeController.removeMapTypeChangeListener(mapTypeChangeListener)
        _map = null
        super.onDestroyView()
        _binding = null
    }

    private fun disposeListeners() {
        // Each registered listener is detached before the sets are cleared, so a new map after
        // view recreation starts with none.
        cameraListeners.forEach { map.removeCameraListener(it) }
        cameraListeners.clear()

        tapListeners.forEach { map.removeMapListener(it) }
        tapListeners.clear()

        indoorStateListeners.forEach { map.removeIndoorStateListener(it) }
        indoorStateListeners.clear()
    }

    override fun onMapReady(map: MapView2, mapFragment: MapFragment) {
        this.mapFragment = mapFragment
        this._map = map

        // A fresh collection is created for every map instance; onDestroyView removes it again.
        _pinsLayer = map.mapObjects().addCollection()

        val context = requireContext()

        // A bias of 0.5 centres the scale controls vertically between their constraints.
        initScaleControlsVerticalBias(0.5F)

        map.setRotateGesturesEnabled(true)
        map.setZoomGesturesEnabled(true)
        map.setTiltGesturesEnabled(true)
        map.setIndoorEnabled(true)

        mapIndoorStateListener = MapIndoorStateListener().also {
            addAutoDisposeIndoorStateListener(it)
        }
        // When the map type changes, the selector stays visible only if a floor is known and the
        // new type is SCHEME.
        mapTypeChangeListener = MapTypeController.MapTypeChangeListener {
            setupFloorSelectorViewVisibility(lastSelectedFloor != null, it)
        }
        mapTypeController = MapTypeController(map, context).also {
            it.addMapTypeChangeListener(mapTypeChangeListener)
        }

        placemarkController = UserPlacemarkController(map, DEFAULT_ANIMATION)

        compassView.setOnClickListener { rotateToZero() }
        mapType.setOnClickListener { mapTypeController.onMapTypeClick() }
        binding.zoomIn.setOnClickListener { onZoomInClick() }
        binding.zoomOut.setOnClickListener { onZoomOutClick() }
        findMeButton.setOnClickListener { moveToPlacemarkPosition() }

        // The observer is captured once. It can be replaced after the first pass, hence the
        // isAlive check before removal.
        val viewTreeObserver = constraintLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Later layouts cannot emit again: the listener removes itself, and a
                    // SingleSubject ignores further onSuccess calls.
                    initialization.onSuccess(this@MapViewFragment)
                    if (viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        )

        // Moves the camera to the target and zoom saved in MapPrefs, which this same listener
        // writes whenever a camera move finishes.
        PositionKeeperListener().apply {
            restorePosition()
            addAutoDisposeCameraListener(this)
        }

        addAutoDisposeCameraListener(CompassRotationListener())

        // Every location update from GeolocationManager is routed through the proxy listener into
        // onLocationUpdate.
        switchableLocationManager = SwitchableLocationManager(
            locationManager,
            ProxyLocationListener { location ->
                onLocationUpdate(location)
            }
        ).also {
            it.resubscribeForLocationUpdates(context)
        }
    }

    /**
     * Order matters: a pending showUserPosition request is served first, at the stored zoom or 14.
     * The placemark follows every update, and the zoom-11 move runs only until the first camera
     * event or a served request sets cameraPositionChanged.
     */
    private fun onLocationUpdate(location: Location?) {
        lastLocation = location
        if (waitingForPositionUpdate && location != null) {
            waitingForPositionUpdate = false
            cameraPositionChanged = true
            move(location.toPosition().toPoint(), pendingZoom ?: 14F)
        }
        // The also block runs even when location is null, so moveUserPlacemark receives null in
        // that case.
        location?.toPosition()?.toPoint().also {
            placemarkController.moveUserPlacemark(it)
        }
        if (location != null) {
            val position = location.toPosition().toPoint()
            if (!cameraPositionChanged) {
                move(position, zoom = 11f)
            }
        }
    }

    /**
     * Removes the notification view and forgets it; with no notification shown, nothing happens.
     */
    protected fun removeAppBarNotification() {
        appBarNotification?.let {
            headersContainer.removeView(it)
            appBarNotification = null
        }
    }

    /**
     * The first call creates the notification at the top of headersContainer. Later calls rebind
     * message and callback on the same view, so at most one is shown.
     */
    protected fun showAppBarNotification(
        @StringRes messageResId: Int,
        callback: ErrorAppBarNotification.OnAppBarNotificationClickedCallback
    ) {
        val message = requireContext().getString(messageResId)

        if (appBarNotification == null) {
            appBarNotification =
                ErrorAppBarNotification(requireContext(), message, callback).also {
                    headersContainer.addView(it, 0)
                }
        } else {
            appBarNotification?.bind(message, callback)
        }
    }

    /**
     * Hook called with the newly active level id, or with null when the indoor plan is left.
     */
    protected open fun onFloorChanged(currentFloor: String?) {
    }

    fun addPin(pin: Pin<*>) {
        addPins(listOf(pin))
    }

    fun removePin(pin: Pin<*>) {
        removePins(listOf(pin))
    }

    /**
     * Each placemark is created hidden and then faded in over 0.25 s. The pin keeps the placemark
     * so removePins can find it later.
     */
    fun addPins(pins: List<Pin<*>>) {
        pins.forEach {
            val placemark = addPlacemark(it)
            placemark.isVisible = false
            placemark.setVisible(true, DEFAULT_ANIMATION, null)
            it.setPlacemark(placemark)
        }
    }

    /**
     * Pins without a placemark are skipped. A placemark is removed from its collection only after
     * its fade-out ends, and the pin's placemark reference is not cleared here.
     */
    fun removePins(pins: List<Pin<*>>) {
        pins.forEach {
            val placemark = it.placemark
            if (placemark != null) {
                placemark.setVisible(false, DEFAULT_ANIMATION, RemoveObjectSafeCallback(placemark))
            }
        }
    }

    fun repaintPins(pins: List<Pin<*>>) {
        pins.forEach {
            it.repaintPlacemark()
        }
    }

    /**
     * Clears the shared layer immediately, without animation, which also removes polygons added
     * through addPolygon.
     */
    fun removeAllPins() {
        pinsLayer.clear()
    }

    private fun addPlacemark(pin: Pin<*>): PlacemarkMapObject {
        val imageProvider = pin.createImageProvider()
        val iconStyle = pin.iconStyle

        return pinsLayer.addPlacemark(GeoPoint(pin.latitude, pin.longitude), imageProvider, iconStyle)
    }

    fun addPolygon(polygon: PolygonShape): MapPolygon =
        pinsLayer.addPolygon(polygon)

    /**
     * Fades the polygon out over 0.25 s, then removes it from its parent collection.
     */
    fun removePolygon(polygon: MapPolygon) {
        polygon.setVisible(
            false,
            DEFAULT_ANIMATION,
            RemoveObjectSafeCallback(polygon)
        )
    }

    /**
     * Final so subclasses cannot register camera listeners that disposeListeners would miss. This
     * requires the map to be set.
     */
    final override fun addAutoDisposeCameraListener(cameraListener: CameraListener) {
        cameraListeners.add(cameraListener)
        map.addCameraListener(cameraListener)
    }

    final override fun addAutoDisposeTapListener(tapListener: TapListener) {
        tapListeners.add(tapListener)
        map.addMapListener(tapListener)
    }

    override fun screenToWorld(screenPoint: ScreenPoint): Single<GeoPoint> {
        return map.screenToWorld(screenPoint)
    }

    override fun requireScreenToWorld(screenPoint: ScreenPoint): GeoPoint {
        return map.requireScreenToWorld(screenPoint)
    }

    override val visibleBounds: Single<GeoBounds> get() = map.visibleRegion().map { it.bounds }

    /**
     * Synchronous read that requires a current camera position; zoom() is the asynchronous
     * variant.
     */
    override val zoom: Float get() = map.requireCurrentCameraPosition().zoom

    override fun zoom(): Single<Float> = map.cameraPosition().map { it.zoom }

    /**
     * Clones the layout's current constraints, changes only the scale controls' bias, and writes
     * them back.
     */
    fun initScaleControlsVerticalBias(bias: Float) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setVerticalBias(R.id.scale_controls, bias)
        constraintSet.applyTo(constraintLayout)
    }

    @SuppressLint("AutoDispose")
    fun changeZoom(zoomTransformer: (Float) -> Float) {
        map.cameraPosition().subscribe { cameraPosition ->
            move(cameraPosition.target, zoomTransformer(cameraPosition.zoom))
        }.addTo(subscriptions)
    }

    /**
     * Runs as an animation end callback. It removes the object from its own parent collection and
     * reports any exception through ErrorReporter instead of rethrowing it.
     */
    private class RemoveObjectSafeCallback(private val mapObject: MapObject) : () -> Unit {
        override fun invoke() {
            try {
                mapObject.parent.remove(mapObject)
            } catch (e: Exception) {
                ErrorReporter.report(e, String.format("MapView remove: %s", mapObject))
            }
        }
    }

    /**
     * Disables location tracking through the switchable manager and hides the find-me button.
     */
    fun preventLocationUpdates() {
        switchableLocationManager.disable()
        findMeButton.visibility = View.GONE
    }

    private fun addAutoDisposeIndoorStateListener(indoorStateListener: IndoorStateListener) {
        indoorStateListeners.add(indoorStateListener)
        map.addIndoorStateListener(indoorStateListener)
    }

    /**
     * Requests fine location and handles the result on the main thread. Completion resubscribes
     * for location updates, and errors go to handlePermissionRejectedException.
     */
    fun onRequestLocationPermission(needToHandlePermissionRejection: Boolean) {
        permissionsRequester.requestEach(PermissionRequests.accessFineLocation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    handlePermissionRejectedException(it, needToHandlePermissionRejection)
                },
                onComplete = {
                    switchableLocationManager.resubscribeForLocationUpdates(context)
                }
            ).addTo(subscriptions)
    }

    private fun handlePermissionRejectedException(error: Throwable, needToHandlePermissionRejection: Boolean) {
        // A toast is shown only for a PermissionRejectedException and only when the caller asked
        // for it; every other error is ignored.
        if (needToHandlePermissionRejection && error is PermissionRejectedException) {
            Toasts.show(requireContext(), R.string.message_enable_location_in_settings, 1)
        }
    }

    private fun moveToPlacemarkPosition() {
        // With permission granted, the camera moves to the user placemark at the current zoom, or
        // not at all when no placemark position exists. Without permission, a request is started
        // and rejection shows a toast.
        if (PermissionsUtils.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            placemarkController.getPosition()?.let {
                move(it)
            }
        } else {
            onRequestLocationPermission(true)
        }
    }

    /**
     * Worked cases: with showUserLocation true and a known location, it moves there at zoom, or 14
     * when zoom is null. With no location yet, it waits for the next update. With false and a
     * position, it moves to that position. With false and no position, nothing moves, but
     * pendingZoom is still overwritten.
     */
    fun showUserPosition(position: Position?, zoom: Float?, showUserLocation: Boolean) {
        this.pendingZoom = zoom
        if (showUserLocation) {
            val lastLocation = lastLocation
            if (lastLocation != null) {
                move(lastLocation.toPosition().toPoint(), zoom ?: USER_POSITION_ZOOM)
            } else {
                waitingForPositionUpdate = true
            }
        } else if (position != null) {
            move(position.toPoint(), zoom ?: USER_POSITION_ZOOM)
        }
    }

    private fun cameraPositionChanged() {
        cameraPositionChanged = true
    }

    override fun onResume() {
        super.onResume()
        // Location updates are resumed here and suspended in onPause, so none arrive while the
        // fragment is paused.
        switchableLocationManager.resume(context)
    }

    override fun onPause() {
        switchableLocationManager.suspend()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The map type is reapplied on every start.
        mapTypeController.updateMapType()
    }

    @SuppressLint("AutoDispose")
    override fun onStop() {
        // Saves the active floor with the camera target so onActivePlanFocused can restore it. The
        // write happens after the asynchronous camera read, and only then is lastSelectedFloor
        // cleared.
        lastSelectedFloor?.let { levelId ->
            map.cameraPosition().subscribe { cameraPosition ->
                mapPrefs.edit()
                    .putLastSelectedFloorId(levelId)
                    .putLastSelectedFloorPosition(cameraPosition.target)
                    .apply()
                lastSelectedFloor = null
            }.addTo(subscriptions)
        }
        super.onStop()
    }

    fun initializationRx(): Single<MapViewFragment> {
        // If initialization has already happened, the value is delivered on an io thread.
        // Otherwise it arrives on the thread that called onSuccess, which is the main thread from
        // the layout callback.
        return initialization.hide().subscribeOn(Schedulers.io())
    }

    /**
     * Converts the world point to screen space, lets the mapper shift it, and converts back. For
     * example, a mapper that adds 100 px to y yields the point shown 100 px lower.
     */
    fun mapWorldPointUsingScreenPoint(point: GeoPoint, mapper: (ScreenPoint) -> ScreenPoint): GeoPoint =
        requireScreenToWorld(mapper(map.worldToScreen(point)))

    @SuppressLint("AutoDispose")
    fun move(center: GeoPoint) {
        map.cameraPosition().subscribe {
            move(center, it.zoom)
        }.addTo(subscriptions)
    }

    @SuppressLint("AutoDispose")
    override fun move(center: GeoPoint, zoom: Float) {
        map.cameraPosition().subscribe {
            map.move(
                CameraPosition(center, zoom, it.azimuth, it.tilt),
                MapAnimation(
                    MapAnimation.Type.SMOOTH,
                    ZOOM_DURATION_S
                )
            )
        }.addTo(subscriptions)
    }

    private fun setupFloorSelectorViewVisibility(showVisible: Boolean, mapType: MapType) {
        if (showVisible && mapType == MapType.SCHEME) {
            levelSelector.visibility = View.VISIBLE
        } else {
            levelSelector.visibility = View.GONE
        }
    }

    /**
     * Portrait stacks the floor selector vertically with small side margins and the larger top
     * margin. Landscape lays it out horizontally with larger side margins. Any other orientation
     * leaves it unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            levelSelector.setOrientation(NumberPickerOrientation.VERTICAL)
            val params = levelSelector.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                floorSelectorPadding,
                floorSelectorAndButtonPadding,
                floorSelectorPadding,
                0
            )
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            levelSelector.setOrientation(NumberPickerOrientation.HORIZONTAL)
            val params = levelSelector.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                floorSelectorAndButtonPadding,
                floorSelectorPadding,
                floorSelectorAndButtonPadding,
                0
            )
        }
    }

    /**
     * Rotates the compass with the camera, hides it when the map points north, and snaps
     * near-north gesture rotations back to zero.
     */
    private inner class CompassRotationListener : CameraListener {
        /**
         * NaN means no event has been seen yet, so the first event always updates the compass.
         */
        private var prevAzimuth: Float = Float.NaN

        private fun azimuthChanged(azimuth: Float): Boolean {
            return prevAzimuth.isNaN() || !(azimuth.equalsWithDelta(prevAzimuth, FLOAT_COMPARSION_THRESHOLD))
        }

        override fun onCameraPositionChanged(
            cameraPosition: CameraPosition,
            cameraUpdateReason: CameraUpdateReason,
            finished: Boolean
        ) {
            val azimuth = cameraPosition.azimuth
            val azimuthChanged = azimuthChanged(azimuth)
            if (azimuthChanged || finished) {
                prevAzimuth = azimuth
                // Negated so the compass counter-rotates, e.g. azimuth 30 gives rotation -30.
                compassView.rotation = -azimuth
                if (azimuth.equalsWithDelta(INITIAL_AZIMUTH, FLOAT_COMPARSION_THRESHOLD)) {
                    compassView.visibility = View.INVISIBLE
                } else {
                    compassView.visibility = View.VISIBLE
                    // Snaps back only after a finished gesture. For example, azimuth 15 or 350
                    // (360 − 350 = 10, under 20) snaps to north, while 25 does not.
                    if (cameraUpdateReason == CameraUpdateReason.GESTURES &&
                        finished &&
                        inZeroBounds(azimuth)
                    ) {
                        rotateToZero(cameraPosition)
                    }
                }
            }
        }

        private fun inZeroBounds(azimuth: Float): Boolean {
            return azimuth < ZERO_ROTATION_BOUND || MAX_ROTATION - azimuth < ZERO_ROTATION_BOUND
        }
    }

    @SuppressLint("AutoDispose")
    private fun rotateToZero() {
        map.cameraPosition().subscribe { cameraPosition ->
            rotateToZero(cameraPosition)
        }.addTo(subscriptions)
    }

    /**
     * Keeps target, zoom and tilt, and animates the azimuth back to 0 over 0.3 s.
     */
    private fun rotateToZero(cameraPosition: CameraPosition) {
        map.move(
            CameraPosition(
                cameraPosition.target,
                cameraPosition.zoom,
                INITIAL_AZIMUTH,
                cameraPosition.tilt
            ),
            MapAnimation(
                MapAnimation.Type.SMOOTH,
                ZOOM_DURATION_S
            )
        )
    }

    enum class Mode {
        INTERACTIVE, NON_INTERACTIVE
    }

    fun setMode(mode: Mode) {
        ThreadUtils.runInUi {
            setModeInternal(mode)
        }
    }

    /**
     * Does nothing when the mode is unchanged, so calling setMode(INTERACTIVE) at start leaves the
     * visibility untouched.
     */
    private fun setModeInternal(modeField: Mode) {
        if (this.modeField == modeField) return
        this.modeField = modeField
        updateInterfaceVisibility()
    }

    /**
     * INTERACTIVE shows and NON_INTERACTIVE hides (GONE) the headers, scale controls and both
     * control containers.
     */
    protected open fun updateInterfaceVisibility() {
        val visibility =
            if (modeField == Mode.INTERACTIVE) View.VISIBLE else View.GONE

        headersContainer.visibility = visibility
        scaleControlsContainer.visibility = visibility
        mapBottomControlsContainer.visibility = visibility
        mapTopControlsContainer.visibility = visibility
    }

    /**
     * Tracks indoor plans. It fills and shows the floor selector when a plan gains focus and fades
     * it out when the plan is left, keeping lastSelectedFloor and onFloorChanged in step.
     */
    inner class MapIndoorStateListener : IndoorStateListener {

        private var animator: ViewPropertyAnimator? = null

        private val animationListener = LevelSelectorAnimationListener()

        fun cancelAnimator() {
            animator?.cancel()
            animator = null
        }

        /**
         * Records the level so the map-type listener and onStop see it, then moves the selector to
         * it.
         */
        override fun onActiveLevelChanged(activeLevelId: String) {
            lastSelectedFloor = activeLevelId
            levelSelector.setCurrentFloor(activeLevelId)
            onFloorChanged(activeLevelId)
        }

        /**
         * Example: if prefs hold floor id "2" and a position, and the plan has a level "2", that
         * floor is selected; otherwise the plan's own active level is kept. The stored floor is
         * always cleared afterwards, so a restore happens at most once.
         */
        override fun onActivePlanFocused(activePlan: ActivePlan) {
            cancelAnimator()

            val levels = activePlan.levels
            val lastSelectedFloorPosition = mapPrefs.lastSelectedFloorPosition
            var lastSelectedFloor: String? = mapPrefs.lastSelectedFloorId
            val cameraPosition = map.requireCurrentCameraPosition()
                .target
            val activeLevelId = activePlan.activeLevelId
            // The saved floor is restored only if it belongs to the focused plan
            val floorIsSet = lastSelectedFloorPosition != null &&
                lastSelectedFloor != null &&
                levels.any { it.id == lastSelectedFloor }
            lastSelectedFloor = if (floorIsSet) lastSelectedFloor else activeLevelId

            mapPrefs.edit()
                .putLastSelectedFloorId(null)
                .putLastSelectedFloorPosition(null)
                .apply()

            // Passing true shows the selector only while the map type is SCHEME; the alpha reset
            // undoes any earlier fade-out.
            setupFloorSelectorViewVisibility(true, map.mapType())
            levelSelector.alpha = 1F

            this@MapViewFragment.lastSelectedFloor = lastSelectedFloor

            levelSelector.setValuesAndInit(levels, lastSelectedFloor)
            // The chosen floor is pushed back into the plan, and later picker changes keep
            // updating the plan's active level.
            activePlan.activeLevelId = lastSelectedFloor
            levelSelector.setOnValueChangedListener { activePlan.activeLevelId = it }
            levelSelector.setAnimationListener(animationListener)

            onFloorChanged(lastSelectedFloor)
        }

        override fun onActivePlanLeft() {
            cancelAnimator()

            // Fades the selector out. Only when the fade completes is it reset, hidden, and the
            // map-type control made fully opaque again.
            animator = levelSelector.animate()
                .alpha(0F)
                .withEndAction {
                    levelSelector.reset()
                    levelSelector.visibility = View.GONE
                    mapType.alpha = 1F
                }
            animator?.start()
            lastSelectedFloor = null
            onFloorChanged(null)
        }
    }

    /**
     * Every camera event sets cameraPositionChanged and collapses the floor selector. Only
     * finished moves save target and zoom to MapPrefs.
     */
    private inner class PositionKeeperListener : CameraListener {

        override fun onCameraPositionChanged(
            cameraPosition: CameraPosition,
            reason: CameraUpdateReason,
            finished: Boolean
        ) {
            if (finished) {
                val point = cameraPosition.target
                mapPrefs.edit()
                    .putLatitude(point.latitude)
                    .putLongitude(point.longitude)
                    .putZoom(cameraPosition.zoom)
                    .apply()
            }
            cameraPositionChanged()
            levelSelector.collapse()
        }

        /**
         * Does nothing when prefs are empty. Otherwise it jumps without animation to the saved
         * point, using zoom 11 if none is stored and keeping the current azimuth and tilt, or 0
         * when no camera position exists.
         */
        fun restorePosition() {
            val mapPrefs = mapPrefs
            if (mapPrefs.isNotEmpty) {
                val latitude = mapPrefs.latitude
                val longitude = mapPrefs.longitude
                val zoom = mapPrefs.getZoom(INITIAL_ZOOM)
                val cameraPosition = map.currentCameraPosition()
                map.move(
                    CameraPosition(
                        GeoPoint(latitude, longitude),
                        zoom,
                        cameraPosition?.azimuth ?: 0F,
                        cameraPosition?.tilt ?: 0F
                    )
                )
            }
        }
    }

    private inner class LevelSelectorAnimationListener : NumberPicker.AnimationListener {
        override fun onAnimationStep(step: Float) {
            // Fades the map-type control as the selector animates, e.g. step 0.3 gives alpha 0.7.
            mapType.alpha = 1 - step
        }
    }

    /**
     * Both callbacks do nothing, so subclasses override only the taps they need.
     */
    open class TapListener : MapListener {

        override fun onMapTap(point: GeoPoint) {
        }

        override fun onMapLongTap(point: GeoPoint) {
        }
    }

    companion object {
        private const val INITIAL_TILT = 0F
        private const val INITIAL_AZIMUTH = 0F
        private const val INITIAL_ZOOM = 11F
        private const val USER_POSITION_ZOOM = 14F
        /**
         * Compass snapping applies within 20 degrees either side of north on a 360-degree circle.
         */
        private const val ZERO_ROTATION_BOUND = 20F
        private const val MAX_ROTATION = 360F
        /**
         * Used for pin and polygon fades and for placemark animation, separate from the 0.3 s
         * camera moves.
         */
        private val DEFAULT_ANIMATION = MapAnimation(
            MapAnimation.Type.SMOOTH,
            0.25F
        )
        private const val ZOOM_DURATION_S = 0.3F
        /**
         * Azimuths closer than this count as equal for both the change check and the north check.
         */
        private const val FLOAT_COMPARSION_THRESHOLD = 0.00001F
    }
}

/**
 * True when the two values differ by less than delta.
 */
private fun Float.equalsWithDelta(other: Float, delta: Float): Boolean = kotlin.math.abs(this - other) < delta
