/*
 * An edit text that lets several focus listeners be registered at once, rather than the single
 * listener slot a view normally keeps.
 */
package com.yandex.crowd.core.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.yandex.dalveto.androidapp.R.attr as InputAttrs

class CrowdTextInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = InputAttrs.editTextStyle
) : TextInputEditText(context, attrs, defStyleRes) {
    private val focusChangeListeners: ArrayList<OnFocusChangeListener> = ArrayList()

    fun addFocusChangeListener(listener: OnFocusChangeListener) {
        // Listeners are only ever added, never removed, and a listener added twice is called
        // twice.
        focusChangeListeners.add(listener)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Runs after super, so focus state is already updated when listeners run, in the order
        // they were added.
        focusChangeListeners.forEach { it.onFocusChange(this, focused) }
    }
}
