/*
 * Allows only a leftward swipe, and only on rows whose holder implements SwipeableViewHolder, then
 * hands the swipe direction to that holder; rows are never reordered by drag. While a row is
 * offset sideways, a layout inflated once is sized to the row and drawn in the strip the row
 * uncovers.
 */
package com.yandex.dalveto.androidapp.core.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.Callback() {

    private val decorView = LayoutInflater.from(context).inflate(R.layout.view_swipe_to_delete, null)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /**
     * There are no drag directions, and other holders get no swipe flags at all.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = makeMovementFlags(
            0, if (viewHolder is SwipeableViewHolder) ItemTouchHelper.LEFT else 0
    )

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? SwipeableViewHolder)?.onSwiped(direction)
    }

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // At rest nothing is drawn under the row.
        if (dX != 0f) {
            drawDecorView(canvas, viewHolder, dX)
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun drawDecorView(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float) {
        val itemView = viewHolder.itemView
        val itemWidth = itemView.width
        val itemHeight = itemView.height

        val decorView = this.decorView
        // The view is measured again only when the row size changes.
        if (decorView.measuredWidth != itemWidth || decorView.measuredHeight != itemHeight) {
            decorView.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY))
            decorView.layout(0, 0, decorView.measuredWidth, decorView.measuredHeight)
        }
        canvas.save()
        // A row with right edge 1080 swiped by -300 puts the decor's left edge at 780, filling the
        // uncovered 300 px.
        canvas.translate(itemView.right + dX, itemView.top.toFloat())
        decorView.draw(canvas)
        canvas.restore()
    }

}
