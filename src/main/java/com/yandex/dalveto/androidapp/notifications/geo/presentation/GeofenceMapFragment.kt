/*
 * Shows the active geofences and the user's live position on a map hosted in a child map fragment.
 * The child is added in onCreate and hands over its map view asynchronously in onViewCreated,
 * where the geofence layer, the user placemark controller and a location subscription are set up.
 * Between onStart and onStop each geofence list from the repository redraws the layer. Location
 * work lives in onViewSubscriptions and is cleared with the view, while geofence work lives in
 * subscriptions and is cleared on stop.
 */
package com.yandex.dalveto.androidapp.notifications.geo.presentation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import mapview.MapView2 as MapView
import com.yandex.runtime.image.ImageProvider
import com.yandex.mapkit.map.MapObjectCollection
import mapfragment.MapFragment
import com.yandex.dalveto.androidapp.BaseWorkerFragment
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager
import com.yandex.dalveto.androidapp.geolocation.GeolocationRequest
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.toPosition
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.location.UserPlacemarkController
import com.yandex.mapkit.geometry.Circle
import reporting.ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import mapimpl.create
import com.yandex.mapkit.map.CameraPosition

class GeofenceMapFragment : BaseWorkerFragment() {

    private var map: MapView? = null
    /**
     * Assigned only inside the map callback, so readers check isInitialized because geofence lists
     * can arrive before the map is ready.
     */
    private lateinit var geofenceLayer: MapObjectCollection
    /**
     * Cached so that a later onCreateView returns the same inflated view instead of inflating
     * again.
     */
    private var createdView: View? = null

    private val onViewSubscriptions = CompositeDisposable()
    private val subscriptions = CompositeDisposable()

    @Inject
    lateinit var locationManager: GeolocationManager

    @Inject
    lateinit var geofenceRepository: GeofenceRepository

    /**
     * Created in each map callback, and onDestroyView resets its placemark only if it was ever
     * assigned.
     */
    lateinit var placemarkController: UserPlacemarkController

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE }

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        // After recreation the fragment manager restores the child map fragment itself, so a new
        // one is added only when none is found under R.id.map.
        if (childFragmentManager.findFragmentById(R.id.map) == null) {
            val fragment = MapFragment.create()
            childFragmentManager.beginTransaction()
                .replace(R.id.map, fragment)
                .commit()
        }
        setupWithInjections(injector)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (createdView == null) {
            createdView = inflater.inflate(R.layout.fragment_geofences, container, false)
        }
        requireActivity().setTitle(R.string.local_geofences_map)
        return createdView
    }

    override fun onDestroyView() {
        // clear disposes the location subscription but leaves the container usable for the next
        // view.
        onViewSubscriptions.clear()
        if (::placemarkController.isInitialized) {
            placemarkController.resetPlacemark()
        }
        super.onDestroyView()
    }

    @SuppressLint("AutoDispose")
    override fun onStart() {
        super.onStart()
        val strokeColor = ContextCompat.getColor(requireContext(), R.color.new_design_accent_color)
        val strokeWidth = requireContext().resources.getDimension(R.dimen.divider_height)
        val fillColor = ContextCompat.getColor(requireContext(), R.color.new_design_light_blue)
        val height = 20
        val width = 20
        // Filled circle used as the marker icon at each geofence center
        val bitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A centre of (10, 10) with radius 10 makes the disc fill the 20 by 20 bitmap edge to
        // edge.
        canvas.drawCircle(height * 1f / 2, width * 1f / 2, height * 1f / 2, paint)
        // Each list replaces the whole layer: the layer is cleared, then each geofence gets a
        // stroked, filled circle of its radius plus the dot icon at its centre. A list that
        // arrives before the map is ready is dropped, and the layer stays empty until the next
        // one.
        geofenceRepository.activeGeofencesUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (!::geofenceLayer.isInitialized) return@subscribe
                geofenceLayer.clear()
                list.forEach {
                    geofenceLayer.addCircle(
                        Circle(it.position.toPoint(), it.radius),
                        strokeColor, strokeWidth, fillColor
                    )
                    geofenceLayer.addPlacemark(
                        it.position.toPoint(),
                        ImageProvider.fromBitmap(bitmap),
                        com.yandex.mapkit.map.IconStyle(null, null, 10f, null, null, null, null)
                    )

                }
            }, { ErrorReporter.report(it) })
            .addTo(subscriptions)
    }

    override fun onStop() {
        super.onStop()
        // Stops redraws while the fragment is not started, and onStart subscribes again on the
        // next start.
        subscriptions.clear()
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast relies on the child added in onCreate being registered under R.id.map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as MapFragment
        mapFragment.getMapAsync { mapView, _ ->
            map = mapView
            geofenceLayer = mapView.mapObjects().addCollection()
            placemarkController = UserPlacemarkController(mapView)
            // The camera is centered on the user only for the first location update
            var userPositionShown = false
            // Every update moves the user placemark, and the subscription lasts until
            // onDestroyView.
            locationManager.locationUpdates(GeolocationRequest.builder().build())
                .subscribe { location ->
                    val position = location.toPosition().toPoint()
                    placemarkController.moveUserPlacemark(position)
                    if (!userPositionShown) {
                        // Zoom 16.5 with both angle values at 0 gives a flat view centred on the
                        // user.
                        mapView.move(
                            CameraPosition(
                                position,
                                16.5f, 0f, 0f
                            )
                        )
                        userPositionShown = true
                    }
                }
                .addTo(onViewSubscriptions)
        }
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        // Fills the @Inject fields. onCreate calls it before any lifecycle step uses the
        // repository or the location manager.
        injector.inject(this)
    }

    companion object {

        fun getNewInstance(): GeofenceMapFragment = GeofenceMapFragment()

    }

}
