/*
 * Sets a drawable resource on a dialog ImageView, and skips a null view without error.
 */
package com.yandex.dalveto.androidapp.dialogs.common

import android.content.DialogInterface
import android.widget.ImageView

class ImageViewMeta(private val iconResId: Int) : ViewMeta<ImageView> {

    override fun <D> setup(dialog: D, imageView: ImageView?) where D : DialogInterface, D : DialogMeta {
        imageView?.setImageResource(iconResId)
    }

}
