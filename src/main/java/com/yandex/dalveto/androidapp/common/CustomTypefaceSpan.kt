/*
 * Text span that swaps in the given typeface for both drawing and measuring, keeping the style the
 * paint already had.
 */
package com.yandex.dalveto.androidapp.common

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    val font: Typeface?
) : MetricAffectingSpan() {

    private fun update(p: TextPaint) {
        val old = p.typeface
        // A paint with no typeface yet gives style 0, which is plain.
        val oldStyle = old?.style ?: 0
        p.typeface = Typeface.create(font, oldStyle)
    }

    override fun updateDrawState(tp: TextPaint) {
        update(tp)
    }

    override fun updateMeasureState(p: TextPaint) {
        update(p)
    }
}
