/*
 * Builds a vertical, horizontally centred placemark view from the map_view_editor_pin layout,
 * holding a pin image, a text indicator and a text banner. The label TextView is inflated
 * separately and never attached to the view tree. Setting text renders that label offscreen into a
 * pooled ARGB_8888 bitmap with a user-pin shadow, and the result becomes the banner image. Blank
 * text hides the banner and its indicator. showTextBanner and hideTextBanner toggle only the
 * banner, and the selected and unselected methods swap the pin drawable.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.Shadow
import com.yandex.dalveto.androidapp.core.recycle.PaintPool
import com.yandex.dalveto.androidapp.utils.BitmapPoolUtils
import com.yandex.dalveto.androidapp.utils.DrawableUtils

class PlacemarkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val bitmapPool = GlideApp.get(context).bitmapPool
    private val paintPool = PaintPool.getInstance()

    private val textView: TextView
    private val textIndicator: ImageView
    private val textBanner: ImageView
    private val pin: ImageView

    var text: String
        get() = textView.text.toString()
        set(value) {
            val newValue = value.trim()
            // Skips re-rendering when the trimmed value equals the current text.
            if (textView.text == newValue) {
                return
            }

            // Blank text hides both views, but the label bitmap is still rendered below.
            if (newValue.isBlank()) {
                textIndicator.visibility = GONE
                textBanner.visibility = GONE
            } else {
                textIndicator.visibility = VISIBLE
                textBanner.visibility = VISIBLE
            }

            textView.text = newValue
            val viewBitmap = drawViewToBitmap(textView)
            textBanner.setImageBitmap(viewBitmap)
        }

    fun hideTextBanner() {
        textBanner.visibility = GONE
    }

    fun setSelectedAppearance() {
        pin.setImageResource(R.drawable.ic_editor_map_active_pin)
    }

    fun setUnselectedAppearance() {
        pin.setImageResource(R.drawable.ic_editor_map_pin)
    }

    fun showTextBanner() {
        // Shows the banner only when there is text, following the blank rule in the text setter,
        // and leaves the indicator untouched.
        if (textView.text.isNotBlank()) {
            textBanner.visibility = VISIBLE
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.map_view_editor_pin, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL


        // A null parent keeps the label detached, so WRAP_CONTENT params are set explicitly
        // because inflating without a root drops the layout's own params.
        textView = LayoutInflater.from(context)
            .inflate(R.layout.map_view_editor_pin_text, null)
            .apply { layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) } as TextView
        textIndicator = findViewById(R.id.textIndicator)
        textBanner = findViewById(R.id.textHolder)
        pin = findViewById(R.id.pin)
    }

    private fun drawViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED with size 0 lets the label measure to its natural size with no width limit.
        val measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)
        val width = view.measuredWidth
        val height = view.measuredHeight

        val bitmap = BitmapPoolUtils.getExactConfig(bitmapPool, width, height, Bitmap.Config.ARGB_8888)

        val c = Canvas(bitmap)
        // The detached label has never been laid out, so it must get bounds before it can be drawn
        // onto the canvas.
        view.layout(0, 0, width, height)
        view.draw(c)

        return DrawableUtils.addShadow(bitmapPool, paintPool, bitmap, Shadow.createUserPinShadow(context))
    }
}
