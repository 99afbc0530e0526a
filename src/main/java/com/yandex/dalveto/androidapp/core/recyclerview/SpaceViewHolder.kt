/*
 * Wraps an empty view that fills the parent's width and takes its height in pixels from a
 * dimension resource, which is looked up when the holder is built.
 */
package com.yandex.dalveto.androidapp.core.recyclerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes

class SpaceViewHolder(context: Context, @DimenRes sizeResId: Int): RecyclableViewHolder(createView(context, sizeResId)) {

    companion object {
        @JvmStatic
        fun createView(context: Context, @DimenRes sizeResId: Int) = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(sizeResId)
            )
        }
    }
}
