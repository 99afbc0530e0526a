package imaging

import android.graphics.BitmapFactory

/**
 * The sample size to decode an image with, given its bounds in [BitmapFactory.Options.outWidth] and `outHeight`: the
 * largest power of two that keeps both sides at or above the target's. 4000x3000 to 1000x1000 gives 2.
 */
object SampleSizeCalculator {

    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, targetWidth: Int, targetHeight: Int): Int {
        var sampleSize = 1
        if (targetWidth <= 0 || targetHeight <= 0) {
            return sampleSize
        }
        val halfWidth = options.outWidth / 2
        val halfHeight = options.outHeight / 2
        while (halfWidth / sampleSize >= targetWidth && halfHeight / sampleSize >= targetHeight) {
            sampleSize *= 2
        }
        return sampleSize
    }
}
