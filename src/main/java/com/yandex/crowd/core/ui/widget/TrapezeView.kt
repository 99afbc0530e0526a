/*
 * Fills its bounds with a horizontal two-colour gradient in a four-sided shape with a slanted
 * bottom edge and a drop shadow. The gradient and the outline depend on the view's size, so draw()
 * builds them lazily and onSizeChanged() clears them, which makes the next draw rebuild both for
 * the new width and height.
 */
package com.yandex.crowd.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.yandex.dalveto.androidapp.R.color as Colors
import com.yandex.dalveto.androidapp.R.dimen as Dimens

class TrapezeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()
    /**
     * The height difference between the left and right ends of the bottom edge, converted from dp
     * to pixels.
     */
    private val slantHeight: Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            23f,
            context.resources.displayMetrics
        )
    private val bottomInset: Float = context.resources.getDimension(Dimens.trapezeBottomInset)
    private val startColor = Color.parseColor("#72859D")
    private val endColor = Color.parseColor("#2E3E51")

    init {
        paint.setShadowLayer(16f, 0f, 2f, ContextCompat.getColor(context, Colors.trapezeShadow))
        // The paint is given to a software layer so that its shadow layer is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (paint.shader == null) {
            // The gradient spans the full width, from startColor at the left edge to endColor at
            // the right edge.
            paint.shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                startColor,
                endColor,
                Shader.TileMode.MIRROR
            )
        }
        if (path.isEmpty) {
            // The outline is the top edge, then the right side down to the higher right corner,
            // then the slanted bottom edge to the left corner, then back up. For example, with
            // height 200, inset 10 and a slant of 46 px, the right corner is at y=144 and the left
            // corner at y=190.
            path.apply {
                moveTo(0f, 0f)
                lineTo(width.toFloat(), 0f)
                lineTo(width.toFloat(), height - bottomInset - slantHeight)
                lineTo(0f, height - bottomInset)
                lineTo(0f, 0f)
            }
        }
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing both caches here is what makes draw() recompute them for the new size.
        paint.shader = null
        path.reset()
    }
}
