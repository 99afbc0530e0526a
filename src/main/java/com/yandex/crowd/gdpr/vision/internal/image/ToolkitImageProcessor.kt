/*
 * Blurs bitmaps through a native library that is loaded once the object is created. Construction
 * loads the library and obtains a native handle, blur() checks its input and has native code write
 * into a fresh bitmap, and close() releases the handle.
 */
package com.yandex.crowd.gdpr.vision.internal.image

import android.graphics.Bitmap
import imageprocessing.ImageProcessor

public class ToolkitImageProcessor() : ImageProcessor {
    private var nativeHandle: Long

    init {
        System.loadLibrary("renderscript-toolkit")
        // The handle must be obtained after the library is loaded, because createNative is
        // implemented there.
        this.nativeHandle = createNative()
    }

    override fun blur(inputBitmap: Bitmap, radius: Float): Bitmap {
        // Radii outside the 1 to 25 range are rejected before any native call.
        require(radius in 1f..25f) { "Invalid radius $radius, must be within [1.0, 25.0]" }
        require(inputBitmap.config == Bitmap.Config.ARGB_8888 || inputBitmap.config == Bitmap.Config.ALPHA_8) {
            "Blur supports only ARGB_8888 and ALPHA_8 bitmaps. ${inputBitmap.config} provided."
        }
        // The rows must be tightly packed. For example, a 100 px wide ARGB_8888 bitmap must have
        // exactly 400 rowBytes.
        require(inputBitmap.width * inputBitmap.bytesPerPixel == inputBitmap.rowBytes) {
            "Only bitmaps with rowSize equal to the width * vectorSize are currently supported. " +
                "Provided were rowBytes=${inputBitmap.rowBytes}, " +
                "width={${inputBitmap.width}, and vectorSize=${inputBitmap.bytesPerPixel}."
        }

        // The result is a new bitmap with the same size and config, so the input is never
        // modified.
        val outputBitmap =
            Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, inputBitmap.config)

        nativeBlurBitmap(nativeHandle, inputBitmap, outputBitmap, radius)

        return outputBitmap
    }

    // Number of bytes per pixel for the supported bitmap configs.
    val Bitmap.bytesPerPixel: Int
        get() = when (config) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.ALPHA_8 -> 1
            else -> throw IllegalArgumentException("Only ARGB_8888 and ALPHA_8 Bitmap are supported.")
        }

    override fun close() {
        if (nativeHandle != 0L) {
            destroyNative(nativeHandle)
            // Resetting the handle to 0 makes any later close() call do nothing, so the native
            // object is destroyed at most once.
            nativeHandle = 0L
        }
    }

    private external fun createNative(): Long

    private external fun destroyNative(handle: Long)

    private external fun nativeBlurBitmap(
        handle: Long,
        inputBitmap: Bitmap,
        outputBitmap: Bitmap,
        radius: Float,
    )
}
