/*
 * A map pin view that stacks a pin image above a banner image holding a text label, in a vertical
 * layout centered horizontally. The label is never shown as a live TextView. setText lays it out
 * in a detached TextView and draws it into a bitmap from Glide's shared pool. DrawableUtils adds a
 * user-pin shadow, and the result is set into the banner ImageView. show/hide calls toggle the
 * banner but keep a blank label hidden, and the selected/unselected calls only swap the pin
 * drawable.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.drawer.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.Shadow
import com.yandex.dalveto.androidapp.core.recycle.PaintPool
import com.yandex.dalveto.androidapp.utils.BitmapPoolUtils
import com.yandex.dalveto.androidapp.utils.DrawableUtils

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class PlacemarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Glide's shared bitmap pool; the label bitmap is taken from it and handed, with paintPool, to
     * the shadow step.
     */
    private val bitmapPool: BitmapPool
    private val paintPool: PaintPool
    private val textView: TextView
    private val pin: ImageView
    private val textBanner: ImageView
    private val textIndicator: ImageView

    init {
        bitmapPool = GlideApp.get(context).getBitmapPool()
        paintPool = PaintPool.instance
        // Inflating the pin layout into this view must come before the findViewById lookups at the
        // end of init, which search these inflated children.
        LayoutInflater.from(context).inflate(R.layout.map_view_editor_pin, this)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Inflating with a null root leaves the view without layout params, so they are set by
        // hand; this TextView is never added to the hierarchy and serves only as an offscreen
        // renderer.
        textView = LayoutInflater.from(context).inflate(R.layout.map_view_editor_pin_text, null) as TextView
        textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        textIndicator = findViewById(R.id.textIndicator)
        textBanner = findViewById(R.id.textHolder)
        pin = findViewById(R.id.pin)
    }

    private fun drawViewToBitmap(thatView: View): Bitmap {
        // An unspecified measure spec lets the text take its natural size, and the bitmap is sized
        // to exactly that.
        val specUnspecified = MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        thatView.measure(specUnspecified, specUnspecified)

        val width = thatView.measuredWidth
        val height = thatView.measuredHeight

        val config = BitmapPoolUtils.getExactConfig(bitmapPool, width, height, Bitmap.Config.ARGB_8888)
        val bitmap = Canvas(config)

        // A detached view is never laid out by a parent, so without this call draw would run with
        // zero bounds.
        thatView.layout(0, 0, width, height)
        thatView.draw(bitmap)

        // Returns what addShadow produces from the drawn bitmap and the user-pin shadow, not
        // necessarily the bitmap drawn above.
        return DrawableUtils.addShadow(bitmapPool, paintPool, config, Shadow.createUserPinShadow(context))
    }

    fun getText(): String {
        return textView.text.toString()
    }

    fun hideTextBanner() {
        textBanner.visibility = View.GONE
    }

    fun setSelectedAppearance() {
        pin.setImageResource(R.drawable.ic_editor_map_active_pin)
    }

    fun setText(text: String) {
        val trimmedText = text.trim()

        // If the trimmed input matches the current text, the bitmap is not rendered again.
        if (textView.text == trimmedText) return

        // For example, "  Foo " becomes "Foo" and shows the indicator and banner, while "   "
        // becomes empty and hides both, though an empty bitmap is still drawn.
        if (trimmedText.isBlank()) {
            textIndicator.visibility = View.GONE
            textBanner.visibility = View.GONE
        } else {
            textIndicator.visibility = View.VISIBLE
            textBanner.visibility = View.VISIBLE
        }

        textView.text = trimmedText

        val bitmap = drawViewToBitmap(textView)
        textBanner.setImageBitmap(bitmap)
    }

    fun setUnselectedAppearance() {
        pin.setImageResource(R.drawable.ic_editor_map_pin)
    }

    fun showTextBanner() {
        // Keeps the rule that a blank label never shows a banner; the indicator is left as setText
        // set it.
        if (textView.text.isNotBlank()) {
            textBanner.visibility = View.VISIBLE
        }
    }
}
