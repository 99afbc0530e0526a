package openmaps

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.mapkit.geometry.Point
import java.util.Locale

/**
 * Opens a point of a task in the map app of the device: the point itself, or the way to it.
 */
interface MapDeeplinks {

    fun open(context: Context, point: Point)

    fun openDirections(context: Context, point: Point)
}

/**
 * Shows the point through a geo uri, which any map app takes; the way to it through Google Maps'
 * navigation uri, or the geo uri when no app takes that. Nothing opens when no map app is there.
 */
class GeoMapDeeplinks : MapDeeplinks {

    override fun open(context: Context, point: Point) {
        start(context, geoUri(point))
    }

    override fun openDirections(context: Context, point: Point) {
        val navigation = Uri.parse("google.navigation:q=${coordinates(point)}")
        if (!start(context, navigation)) start(context, geoUri(point))
    }

    private fun geoUri(point: Point): Uri = Uri.parse("geo:${coordinates(point)}?q=${coordinates(point)}")

    private fun coordinates(point: Point) = String.format(Locale.US, "%f,%f", point.latitude, point.longitude)

    private fun start(context: Context, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
