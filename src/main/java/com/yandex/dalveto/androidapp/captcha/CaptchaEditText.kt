/*
 * Edit text whose scrolling to keep the cursor visible happens only on text changes, since its own
 * scrolling hook is disabled.
 */
package com.yandex.dalveto.androidapp.captcha

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class CaptchaEditText
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    private fun scrollParentToMakeVisible() {
        // Goes straight to the superclass, because this class's override returns false without
        // scrolling.
        super.bringPointIntoView(selectionEnd)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        scrollParentToMakeVisible()
    }

    // Automatic scrolling is suppressed; it is done explicitly on text changes instead.
    override fun bringPointIntoView(offset: Int): Boolean {
        // Returning false reports that no scroll happened.
        return false
    }
}
