package mapfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yandex.mapkit.mapview.MapView
import mapview.MapView2

/**
 * A fragment that shows a map. Screens ask for its map with [getMapAsync]; the map is handed over
 * once the fragment's view is made, and again after the view is made anew.
 */
open class MapFragment : Fragment() {

    private var map: MapView2? = null

    private val callbacks = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = MapView2(view as MapView)
        this.map = map
        callbacks.toList().forEach { it.onMapReady(map, this) }
    }

    override fun onStart() {
        super.onStart()
        (view as MapView?)?.onStart()
    }

    override fun onStop() {
        (view as MapView?)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        callbacks.clear()
        super.onDestroy()
    }

    /**
     * Hands the map to the callback now when the view is made, and each time the view is made later.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        callbacks.add(callback)
        map?.let { callback.onMapReady(it, this) }
    }

    companion object
}
