/*
 * An InputFilter that strips a given set of characters from text being entered into an editable
 * view. It returns the cleaned text, or null to accept the input unchanged when nothing was
 * removed.
 */
package com.yandex.dalveto.androidapp.utils

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

import delegates.lazyValue

class DisableInputFilter(private val disabledChars: Set<Char>) : InputFilter {

    /**
     * Scratch buffer reused across calls and cleared at the start of each one.
     */
    private val builder: StringBuilder by lazyValue {
        StringBuilder()
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        var translated = false
        var sequence: CharSequence? = null

        builder.setLength(0)

        if (source != null) {
            // a SpannableStringBuilder source is edited in place, anything else is copied first
            val isSpanned = source is SpannableStringBuilder

            if (!isSpanned) {
                builder.append(source)
            }

            // Walking from end down to start means a deletion doesn't shift the indices still to
            // be visited; for example, removing index 4 leaves positions 0 to 3 where they were.
            for (index in (end - 1) downTo start) {
                val character = if (isSpanned)
                    source[index]
                else
                    builder[index]

                if (character in disabledChars) {
                    translated = true

                    if (isSpanned) {
                        (source as SpannableStringBuilder).delete(index, index + 1)
                    } else {
                        builder.delete(index, index + 1)
                    }
                }
            }

            if (translated) {
                sequence = if (isSpanned)
                    source
                else
                    builder.toString()
            }
        }

        return if (translated)
            sequence
        else
            null
    }
}
