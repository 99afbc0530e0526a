/*
 * Draws the theme's list divider under every item except the last, indented by the given left and
 * right pixel offsets. getItemOffsets reserves the divider's height below each item, and onDraw
 * paints the divider into that reserved strip.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SimpleOffsetDividerItemDecorator(context: Context,
                                       private val leftOffsetPx: Int = 0,
                                       private val rightOffsetPx: Int = 0) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    private val bounds = Rect()

    init {
        // Reads android:listDivider from the context theme, and recycle releases the TypedArray.
        // If the theme has no divider, divider is null: no space is reserved and nothing is drawn.
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = a.getDrawable(0)
        a.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }

        // With 5 items this is 4. Without an adapter it falls back to 0.
        val lastItemPosition = parent.adapter?.run { itemCount - 1 } ?: 0
        for (i in (0 until parent.childCount)) {
            val item = parent.getChildAt(i)
            // Reaching the last item ends the whole drawing pass, not just this child.
            if (parent.getChildAdapterPosition(item) == lastItemPosition) {
                return
            }
            parent.getDecoratedBoundsWithMargins(item, bounds)
            val bottom = bounds.bottom
            // Uses the bottom strip of the decorated bounds, which is exactly the space added by
            // getItemOffsets.
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(leftOffsetPx, top, parent.width - rightOffsetPx, bottom)
            divider.draw(canvas)
        }
    }
}
