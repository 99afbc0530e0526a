/*
 * Edit text that reports a delete key press made while its text is empty. onCreateInputConnection
 * wraps the connection the base class creates, so every key event from the input method passes
 * through the inner wrapper first.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import com.yandex.dalveto.androidapp.R

class TextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleRes) {

    private var onDelPressedListener: (() -> Unit)? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // The true argument marks the wrapper as mutable in InputConnectionWrapper.
        return LanguageInputConnection(super.onCreateInputConnection(outAttrs), true)
    }

    fun setOnDelPressedListener(listener: () -> Unit) {
        onDelPressedListener = listener
    }

    private inner class LanguageInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only the key-down of DEL on an empty field is caught. The key-up still passes
            // through, and any other key or a non-empty field goes to the wrapped connection.
            return if (length() == 0 && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                onDelPressedListener?.invoke()
                // The event is consumed even when no listener is set, so it never reaches the
                // wrapped connection.
                false
            } else {
                super.sendKeyEvent(event)
            }
        }
    }
}
