package wd

import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason

/** Told each time a map's camera moves; finished is true once the move has settled. */
fun interface CameraListener {
    fun onCameraPositionChanged(
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    )
}
