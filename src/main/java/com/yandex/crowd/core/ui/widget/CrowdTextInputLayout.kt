/*
 * A text input layout that can read an optional end-icon size from XML and can report the inner
 * edit text's baseline as its own. The size is applied once, during construction.
 */
package com.yandex.crowd.core.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.yandex.dalveto.androidapp.R.id as Ids
import com.yandex.dalveto.androidapp.R.styleable as Styleables
import com.yandex.dalveto.androidapp.R.attr as InputAttrs

class CrowdTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = InputAttrs.textInputLayoutStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to true, so the edit text's baseline is used until
     * setOverrideBaselineBehavior(false) is called.
     */
    private var overrideBaseline: Boolean = true

    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, Styleables.crowdTextInputLayout)
        // The size is only applied when the attribute is present, so layouts without it keep the
        // default icon size.
        if (array.hasValue(Styleables.crowdTextInputLayout_endIconSize))
            setEndIconSize(array.getDimensionPixelSize(Styleables.crowdTextInputLayout_endIconSize, 0))
        array.recycle()
    }

    private fun setEndIconSize(width: Int) {
        // If there is no end-icon view, nothing is changed.
        val peaView: View = findViewById(Ids.text_input_end_icon) ?: return
        peaView.minimumWidth = width
        peaView.minimumHeight = width
        // The layout params are assigned back so the view is re-laid out with the new square size.
        peaView.layoutParams.let {
            it.width = width
            it.height = width
            peaView.layoutParams = it
        }
        peaView.background?.let { drawable ->
            if (drawable is RippleDrawable) {
                // The ripple radius is half the side, so it fits inside the square; for example, a
                // 48 px icon gets a radius of 24.
                drawable.radius = width / 2
            }
        }
    }

    override fun getBaseline(): Int {
        editText?.let {
            // When there is no edit text, this always falls through to the superclass baseline,
            // whatever the flag says.
            return if (overrideBaseline) it.baseline else super.getBaseline()
        }

        return super.getBaseline()
    }

    fun setOverrideBaselineBehavior(overrideBaseline: Boolean) {
        this.overrideBaseline = overrideBaseline
    }
}
