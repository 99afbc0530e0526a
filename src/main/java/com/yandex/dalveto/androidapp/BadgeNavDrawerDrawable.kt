package com.yandex.dalveto.androidapp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import dimens.Dimensions.dpToPx

class BadgeNavDrawerDrawable(context: Context) : DrawerArrowDrawable(context) {

    companion object {

        /**
         * Rotation in degrees per unit of progress: progress 1 turns the dot 240 degrees.
         */
        private const val PROGRESS_TO_DEGREES_COEFFICIENT = 240

        /**
         * End state is at the right side of the drawable, slightly above the center
         */
        private const val X_POS_COEFFICIENT = 0.45f
        /**
         * Negative because canvas y grows downward; -0.35 of the height puts the dot above the
         * center.
         */
        private const val Y_POS_COEFFICIENT = -0.35f
    }

    /**
     * Used to determine graphic which is being drawn depending on the proportion of animation
     * The drawable is always redrawn from start to end state, but the animation progress is either
     * increasing or decreasing depending on the current Drawable state (checked or not)
     */
    private var onWayBack = false

    /**
     * Volatile so a value set on another thread is seen by the next draw; every set also schedules
     * a redraw.
     */
    @Volatile
    var shouldShow = false
        set(value) {
            field = value
            invalidateSelf()
        }

    private val dotPaint: Paint
    private val outlinePaint: Paint

    /**
     * Base dot width, 8dp in pixels; the outline width is derived from it.
     */
    private val DOT_INITIAL_WIDTH = dpToPx(
        8,
        context
    ).toFloat()
    private val OUTLINE_INITIAL_WIDTH: Float = toOutlineWidth(DOT_INITIAL_WIDTH)

    init {
        dotPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.tab_indicator)
            strokeWidth = DOT_INITIAL_WIDTH
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        outlinePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.toolbar_background)
            strokeWidth = OUTLINE_INITIAL_WIDTH
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!shouldShow) {
            return
        }

        // Doing a linear dot size decrease
        val newDotWidth = (DOT_INITIAL_WIDTH * (1 - progress * 1.5f)).coerceAtLeast(0f)
        // At progress 0.5 the dot is a quarter of its base width, and from about 0.67 it is 0. The
        // outline follows the shrunk width.
        outlinePaint.strokeWidth = toOutlineWidth(newDotWidth)
        dotPaint.strokeWidth = newDotWidth

        // The sign flips on the way back, so unchecking turns the dot the opposite way.
        val angle = (if (onWayBack) -PROGRESS_TO_DEGREES_COEFFICIENT else PROGRESS_TO_DEGREES_COEFFICIENT) * progress
        // Translating first makes the rotation pivot on the drawable's center.
        val saveCount = canvas.save()
        canvas.translate(bounds.centerX().toFloat(), bounds.centerY().toFloat())
        canvas.rotate(angle)
        val xPos = bounds.width() * X_POS_COEFFICIENT
        val yPos = bounds.height() * Y_POS_COEFFICIENT
        // The wider outline goes first so the dot paints over it, leaving a ring around it.
        canvas.drawPoint(xPos, yPos, outlinePaint)
        canvas.drawPoint(xPos, yPos, dotPaint)
        canvas.restoreToCount(saveCount)
    }

    override fun setProgress(progress: Float) {
        // If getting progress 1f, then we are on the checked state, on the way to unchecked.
        // So we need back animation. Progress 0f switches back to the forward animation
        if (progress == 1.0f) {
            onWayBack = true
        } else if (progress == 0.0f) {
            onWayBack = false
        }

        super.setProgress(progress)
    }

    /**
     * The outline shows a quarter of the dot's width on each side of it, so it shrinks with the dot.
     */
    private fun toOutlineWidth(dotWidth: Float): Float = dotWidth * 1.5f

}
