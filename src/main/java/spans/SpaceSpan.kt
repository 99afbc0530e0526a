package spans

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.DimenRes

/**
 * Blank room of a dimension's width inside a text, such as the gap between a label and its icon.
 */
class SpaceSpan(resources: Resources, @DimenRes width: Int) : ReplacementSpan() {

    private val width = resources.getDimensionPixelSize(width)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) = Unit
}
