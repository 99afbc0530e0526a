package com.yandex.crowd.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBarHelper
import seekbarres.SeekBarAttrs

/**
 * This extends the platform SeekBar, so the AppCompat lint check is suppressed and
 * AppCompatSeekBarHelper is attached by hand.
 */
@SuppressLint("AppCompatCustomView")
class CrowdSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = SeekBarAttrs.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    private val seekBarHelper = AppCompatSeekBarHelper(this)

    init {
        // The helper reads attributes with the same defStyleAttr passed to the superclass.
        seekBarHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        seekBarHelper.m()
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        seekBarHelper.n()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Tick marks are drawn after super.onDraw, so they appear on top of the bar.
        seekBarHelper.drawTickMarks(canvas)
    }
}
