/*
 * A ProgressBar that passes each setSupportProgress call, with its animate flag, to a
 * ProgressAnimator created around this bar when the view is constructed.
 */
package com.yandex.dalveto.androidapp.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.yandex.dalveto.androidapp.common.ProgressAnimator

/**
 * Прогресс бар с анимацией.
 *
 * Пока только класс, занимающийся делегацией.
 */
class AnimatedProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Built in the field initializer, so it exists before any setSupportProgress call can reach
     * it.
     */
    private val animator = ProgressAnimator(this)

    fun setSupportProgress(progress: Int, animate: Boolean) {
        animator.setSupportProgress(progress, animate)
    }

}
