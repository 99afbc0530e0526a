package com.yandex.crowd.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.yandex.dalveto.androidapp.R.attr as SeekBarAttrs

/**
 * AppCompat's seek bar, which tints its thumb and draws its tick marks.
 */
class CrowdSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = SeekBarAttrs.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr)
