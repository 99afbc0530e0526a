// Stand-in for the maker's vision library's service (the library is not served): Android's own face
// detector finds the faces, and each is pixelated.
package visioncore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.media.FaceDetector
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.Closeable

/**
 * Hides the personal data in a photo before it is stored: each face that Android's face detector
 * finds is pixelated. The photo given stays as it is; the result is a copy.
 */
class VisionService : Closeable {

    @Volatile
    private var closed = false

    fun anonymize(bitmap: Bitmap): Single<Bitmap> = Single.fromCallable {
        check(!closed) { "The vision service is closed" }
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        findFaces(bitmap).forEach { face -> pixelate(result, canvas, face) }
        result
    }.subscribeOn(Schedulers.computation())

    override fun close() {
        closed = true
    }

    /**
     * The detector reads RGB_565 pictures of an even width, so a picture of an odd width loses its
     * last column for the search.
     */
    private fun findFaces(bitmap: Bitmap): List<Rect> {
        val width = bitmap.width - bitmap.width % 2
        if (width == 0 || bitmap.height == 0) return emptyList()
        val picture = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
        val found = FaceDetector(width, bitmap.height, MAX_FACES).findFaces(picture, faces)
        return faces.take(found).filterNotNull().map { face ->
            val middle = PointF().also { face.getMidPoint(it) }
            // A face spans about two eye distances across and three from the brow to the chin.
            val halfWidth = face.eyesDistance()
            Rect(
                (middle.x - halfWidth).toInt().coerceAtLeast(0),
                (middle.y - halfWidth).toInt().coerceAtLeast(0),
                (middle.x + halfWidth).toInt().coerceAtMost(bitmap.width),
                (middle.y + 2 * halfWidth).toInt().coerceAtMost(bitmap.height)
            )
        }.filter { !it.isEmpty }
    }

    private fun pixelate(bitmap: Bitmap, canvas: Canvas, face: Rect) {
        val region = Bitmap.createBitmap(bitmap, face.left, face.top, face.width(), face.height())
        val small = Bitmap.createScaledBitmap(
            region,
            (face.width() / PIXEL_SIZE).coerceAtLeast(1),
            (face.height() / PIXEL_SIZE).coerceAtLeast(1),
            false
        )
        canvas.drawBitmap(Bitmap.createScaledBitmap(small, face.width(), face.height(), false), null, face, null)
    }

    private companion object {
        const val MAX_FACES = 10
        const val PIXEL_SIZE = 16
    }
}
