/*
 * Draws a button as enabled or disabled without changing its real enabled flag, so it keeps
 * getting clicks. setEnabled only stores the wanted look and asks for a drawable-state refresh.
 * onCreateDrawableState then writes that look into the state array that selectors read.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton

/**
 * Кнопка, которая не перестаёт кликаться при выключении.
 * [setEnabled] меняет только отрисовку состояния enabled/disabled.
 */
class ClickableWhenDisabledButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * This holds the wanted look only; the view's own enabled flag is left alone because
     * setEnabled never calls super.
     */
    private var enabledApperance = true

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates can append a state when super produced
        // neither the enabled nor the disabled entry.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // This local shadows the companion constant, which is why the loop writes
        // Companion.enabledState.
        val enabledState = enabledState
        var index = -1
        val N = drawableState.size
        for (i in 0 until N) {
            if (drawableState[i] == Companion.enabledState || drawableState[i] == disabledState) {
                index = i
                break
            }
        }
        if (index != -1) {
            // An existing entry is replaced in place, e.g. state_enabled becomes -state_enabled
            // when the look is disabled.
            drawableState[index] = enabledState
            return drawableState
        }
        return View.mergeDrawableStates(drawableState, intArrayOf(enabledState))
    }

    override fun setEnabled(enabled: Boolean) {
        if (enabled == enabledApperance) {
            // нет необходимости перезаливать
            return
        }

        enabledApperance = enabled
        refreshDrawableState()
        background?.invalidateSelf()
    }

    private val enabledState: Int
        get() = if (enabledApperance)
            Companion.enabledState
        else disabledState

    companion object {
        private val disabledState = -android.R.attr.state_enabled
        private val enabledState = android.R.attr.state_enabled
    }
}
