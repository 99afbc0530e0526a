/*
 * Lifts the first selected placemark up the screen by a pixel offset taken from a dimension
 * resource, over 200 ms with an accelerating curve. On each animation frame, the placemark's
 * current geometry is converted to screen coordinates, its y is shifted by the growth since the
 * previous frame, and the result is converted back to world coordinates.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.commands.placemark

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateInterpolator
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Drawer

/**
 * Animates the selected placemark upwards on the screen by a fixed offset
 */
class UpPlacemarkCommand(private val context: Context, private val drawer: Drawer) : Command {
    /**
     * The offset is resolved on the first execute and reused after that.
     */
    private val offset: Int by lazy {
        context.resources.getDimensionPixelOffset(R.dimen.service_pin_animation_value)
    }

    override fun execute() {
        val placemark = drawer.selection.firstIsInstance(PlacemarkMapObject::class.java)
        val animator = ValueAnimator.ofInt(0, offset)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = DRAG_ANIMATION_DURATION
        // Only the increment is applied on each frame, so the steps add up to the full offset: for
        // an offset of 30 with frames at 0, 4, 12 and 30, the steps are 4, 8 and 18.
        var lastValue = 0
        animator.addUpdateListener { valueAnimator ->
            val geometry = placemark.geometry
            val point = drawer.convertWorldToScreen(geometry)
            val value = valueAnimator.animatedValue as Int
            val delta = value - lastValue
            // Screen y grows downward, so subtracting the step moves the placemark up.
            val tempPoint = ScreenPoint(point.x, point.y - delta)
            placemark.geometry = drawer.convertScreenToWorld(tempPoint)
            lastValue = value
        }
        animator.start()
    }
}

private const val DRAG_ANIMATION_DURATION = 200L
