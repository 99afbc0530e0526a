package com.yandex.crowd.core.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The loader of the app's older package, with the calls that show and hide it for a given time,
 * after a callback or by a flag.
 */
open class LoadingView(context: Context, attrs: AttributeSet?) :
    com.yandex.dalveto.androidapp.common.LoadingView(context, attrs) {

    fun showWithDuration(durationMs: Long) = show(durationMs)

    fun hideWithDuration(durationMs: Long) = hide(durationMs)

    /**
     * Runs the callback once the hide transition is over, or at once when the loader is not shown.
     */
    fun hideWithCallback(callback: () -> Unit) {
        if (visibility != View.VISIBLE) {
            callback()
            return
        }
        hide()
        postDelayed(callback, DEFAULT_HIDE_DURATION_MS)
    }

    fun setViewVisibility(visible: Boolean) {
        if (visible) show() else hide()
    }

    companion object {

        /**
         * A hidden loader with no background, centred in a FrameLayout parent.
         */
        @JvmStatic
        fun createInstanceWithTransparentBackground(context: Context): LoadingView =
            LoadingView(context, null).apply {
                setBackgroundColor(Color.TRANSPARENT)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            }
    }
}
