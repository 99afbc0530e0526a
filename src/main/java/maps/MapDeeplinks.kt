package maps

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.mapkit.geometry.Point

/** Opens a point, or the way to it, in a map app on the device. */
class MapDeeplinks {

    fun open(activity: Activity, point: Point) {
        val coordinates = "${point.latitude},${point.longitude}"
        start(activity, Uri.parse("geo:$coordinates?q=$coordinates"))
    }

    fun openDirections(context: Context, point: Point) {
        val destination = "${point.latitude},${point.longitude}"
        start(context, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destination"))
    }

    private fun start(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device opens map links: nothing to show.
        }
    }
}
