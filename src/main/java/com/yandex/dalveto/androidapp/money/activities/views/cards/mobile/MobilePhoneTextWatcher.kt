/*
 * A TextWatcher that reformats a phone field after each edit. beforeTextChanged records whether a
 * deletion removed only non-digit characters. afterTextChanged then rebuilds the text from its
 * digits, dropping the digit left of the cursor in that case, and installs a max-length filter. It
 * restores the cursor by counting the digits to its right. The view is held through a
 * WeakReference, so filter updates are skipped once it is gone.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextWatcher
import android.widget.TextView
import java.lang.ref.WeakReference

class MobilePhoneTextWatcher private constructor(
    private val textView: WeakReference<TextView>,
    private val mobilePhoneTextHelper: MobilePhoneTextHelper
) : TextWatcher {

    @JvmOverloads
    constructor(
        textView: TextView,
        mobilePhoneTextHelper: MobilePhoneTextHelper = MobilePhoneTextHelper()
    ) : this(WeakReference(textView), mobilePhoneTextHelper)

    /**
     * Set in beforeTextChanged and read in the afterTextChanged that follows.
     */
    private var needToRemoveDigit = false

    private fun updateEditTextMaxLength(digits: String) {
        textView.get()?.filters = arrayOf(InputFilter.LengthFilter(mobilePhoneTextHelper.getMaxLength(digits)))
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) return

        val selectionStart = Selection.getSelectionStart(editable)
        val numberText = editable.toString()
        val digits = mobilePhoneTextHelper.extractDigits(numberText)
        val digitsFromTheRightCount = numberText.substring(selectionStart).count(Char::isDigit)
        // offset is the number of digits left of the cursor.
        val offset = digits.length - digitsFromTheRightCount

        // If backspace removed only a separator, such as ')' in "+7 (123) 4" with the cursor after
        // it, the digits "71234" have offset 4. The digit at index 3 ('3') is removed so that the
        // delete takes effect.
        val digitsForMask =
            if (!needToRemoveDigit || offset <= 0) {
                digits
            } else {
                digits.removeRange(offset - 1, offset)
            }

        val formattedNumber = mobilePhoneTextHelper.generateFormatedNumber(digitsForMask)

        // Replacing the text triggers this watcher again. That second pass yields equal text and
        // stops here, and since it is not a removal, needToRemoveDigit is false.
        if (formattedNumber != numberText) {
            // The limit is computed from the mask of the new text and installed before the
            // replacement is written.
            updateEditTextMaxLength(formattedNumber)

            editable.replace(0, editable.length, formattedNumber)
            Selection.setSelection(
                editable,
                mobilePhoneTextHelper.findCursorPositionInFormattedPhoneNumber(
                    formattedNumber,
                    digitsFromTheRightCount
                )
            )
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        needToRemoveDigit = if (s != null) {
            // A removal means characters were deleted and none were inserted.
            val isRemoving = count > 0 && after == 0
            if (!isRemoving) {
                false
            } else {
                val removedChars = s.subSequence(start, start + count).toString()
                !mobilePhoneTextHelper.containsDigits(removedChars)
            }
        } else false
    }
}
