package mapview

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider

/**
 * A placemark drawn above the map objects of a lower [zIndex].
 */
fun MapObjectCollection.addPlacemark(point: Point, image: ImageProvider, style: IconStyle, zIndex: Float): PlacemarkMapObject =
    addPlacemark(point, image, style).also { it.zIndex = zIndex }
