package com.yandex.dalveto.androidapp.design.span

import android.os.Parcel
import android.text.TextPaint
import android.text.style.SuperscriptSpan

/**
 * Span which shifts following text above the baseline by [proportion] of the font ascent.
 * The text size is not changed.
 */
class SuperscriptSizeSpan(private val proportion: Float) : SuperscriptSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        updateState(textPaint)
    }

    /**
     * Measurement gets the same shift as drawing, so the measured line and the drawn text agree.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        updateState(textPaint)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(proportion)
    }

    /**
     * The shift scales with the paint's own ascent: an ascent of -20px at proportion 0.5 raises
     * the text 10px.
     */
    private fun updateState(paint: TextPaint) {
        val ascent = paint.ascent()

        // ascent is negative, so this shifts the baseline up
        paint.baselineShift += (ascent * proportion).toInt()
    }
}
