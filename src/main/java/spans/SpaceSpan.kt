package spans

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.DimenRes

/**
 * Blank room of the given width in a line of text, in place of the characters it spans.
 */
class SpaceSpan(resources: Resources, @DimenRes widthResId: Int) : ReplacementSpan() {

    private val width = resources.getDimensionPixelSize(widthResId)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) = Unit
}
