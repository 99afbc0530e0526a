// Replacement for the input-mask library's text listener (the library is not served): it keeps an
// edit text in the shape of a mask and tells the listener what was typed. Masks: [0] a digit, [9] an
// optional digit, [A]/[a] a letter, [_]/[-] a letter or digit (the second of each optional), […] any
// further characters; {c} a fixed character that is part of the value; any other character is fixed
// and shown only.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    primaryFormat: String,
    private val editText: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    fun interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private sealed class Token {
        class Slot(val accepts: (Char) -> Boolean, val optional: Boolean, val rest: Boolean) : Token()
        class Fixed(val char: Char, val extracted: Boolean) : Token()
    }

    private class Result(val formatted: String, val extracted: String, val complete: Boolean)

    private var tokens = parse(primaryFormat)

    private var applying = false

    var primaryFormat: String = primaryFormat
        set(value) {
            field = value
            tokens = parse(value)
        }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (applying || s == null) return
        val result = apply(s.toString())
        if (result.formatted != s.toString()) {
            applying = true
            s.replace(0, s.length, result.formatted)
            applying = false
            // The caret always goes to the end here; the library's listener places it from the
            // mask result, next to the characters just edited.
            editText.setSelection(s.length)
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }

    private fun apply(text: String): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var index = 0
        var tokenIndex = 0
        // The loop stops with the input, so fixed characters after the last typed one are left
        // out, while the library's default autocompletion appends them: typing 999 into +7 ([000])
        // [000] gives +7 (999 here but +7 (999) there.
        while (tokenIndex < tokens.size && index < text.length) {
            when (val token = tokens[tokenIndex]) {
                is Token.Fixed -> {
                    formatted.append(token.char)
                    if (token.extracted) extracted.append(token.char)
                    if (text[index] == token.char) index++
                    tokenIndex++
                }
                is Token.Slot -> {
                    val char = text[index]
                    when {
                        token.accepts(char) -> {
                            formatted.append(char)
                            extracted.append(char)
                            index++
                            if (!token.rest) tokenIndex++
                        }
                        token.optional -> tokenIndex++
                        else -> index++
                    }
                }
            }
        }
        val complete = tokens.drop(tokenIndex).all { it is Token.Slot && (it.optional || it.rest) }
        return Result(formatted.toString(), extracted.toString(), complete)
    }

    companion object {

        @JvmStatic
        fun installOn(editText: EditText, primaryFormat: String, valueListener: ValueListener?): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText, valueListener)
            // Only the text watcher is attached; the library's installOn also sets the listener as
            // the field's focus-change listener.
            editText.addTextChangedListener(listener)
            return listener
        }

        private fun parse(format: String): List<Token> {
            val tokens = ArrayList<Token>()
            var index = 0
            while (index < format.length) {
                when (val char = format[index]) {
                    '[' -> {
                        val end = format.indexOf(']', index)
                        var last: (Char) -> Boolean = { true }
                        for (kind in format.substring(index + 1, end)) {
                            val slot = when (kind) {
                                '0', '9' -> Token.Slot(Char::isDigit, kind == '9', false)
                                'A', 'a' -> Token.Slot(Char::isLetter, kind == 'a', false)
                                '_', '-' -> Token.Slot(Char::isLetterOrDigit, kind == '-', false)
                                else -> Token.Slot(last, true, true)
                            }
                            last = slot.accepts
                            tokens += slot
                        }
                        index = end + 1
                    }
                    '{' -> {
                        val end = format.indexOf('}', index)
                        format.substring(index + 1, end).forEach { tokens += Token.Fixed(it, true) }
                        index = end + 1
                    }
                    else -> {
                        tokens += Token.Fixed(char, false)
                        index++
                    }
                }
            }
            return tokens
        }
    }
}
