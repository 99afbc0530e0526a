package maps

import android.graphics.Bitmap

/** Draws a drawable resource into a bitmap for a map marker. */
interface DrawableBitmapProvider {
    fun getBitmapFromXml(id: Int, withShadow: Boolean): Bitmap
}
