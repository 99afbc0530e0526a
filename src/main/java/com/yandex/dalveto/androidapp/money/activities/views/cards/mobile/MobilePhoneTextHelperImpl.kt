/*
 * Formats, measures and validates phone numbers against a mask string that the matcher picks for
 * the current digits. In that mask each placeholder takes one digit, an option tag marks where the
 * optional digits begin, and every other character is copied literally. Formatting, max length and
 * validation each match the mask again from the digits, so the mask can change as more digits are
 * typed.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

internal class MobilePhoneTextHelperImpl(
    private val maskMatcher: MaskMatcher
): MobilePhoneTextHelper {

    private fun matchMask(digits: String) = maskMatcher.matchMask(digits)

    override fun containsDigits(s: String): Boolean {
        s.forEach {
            if (it.isDigit()) {
                return true
            }
        }

        return false
    }

    override fun extractDigits(s: String) = buildString {
        s.forEach { char ->
            if (char.isDigit()) {
                append(char)
            }
        }
    }

    /**
     * Returns the index just before the Nth digit counted from the right. For example, "+7 (12"
     * with 2 returns 4, which puts the cursor before '1'. With zero digits to the right, the
     * cursor goes to the end.
     */
    override fun findCursorPositionInFormattedPhoneNumber(formattedPhoneNumber: String, digitsFromTheRightCount: Int): Int {
        if (digitsFromTheRightCount == 0) {
            return formattedPhoneNumber.length
        }

        var digitsLeft = digitsFromTheRightCount
        for (i in formattedPhoneNumber.lastIndex downTo 0) {
            if (formattedPhoneNumber[i].isDigit()) {
                --digitsLeft
            } else {
                continue
            }

            if (digitsLeft == 0) {
                return i
            }
        }

        // Reached when more digits are requested than the text holds. The cursor then goes before
        // the first digit, or to 0 if the text has no digits.
        return formattedPhoneNumber.indexOfFirst(Char::isDigit).takeIf { it != -1 } ?: 0
    }

    /**
     * For mask "99-99" and digits "123" the result is "12-3": the loop stops at the first
     * placeholder it cannot fill, so trailing literals are dropped. After an option tag, unfilled
     * placeholders are skipped and later literals are still appended.
     */
    override fun generateFormatedNumber(digits: String): String {
        val mask = matchMask(digits)
        val digitsIterator = digits.iterator()

        return buildString {
            var somethingMissingFromMask = false
            for (i in mask.indices) {
                when (mask[i]) {
                    DIGIT_PLACEHOLDER -> {
                        if (digitsIterator.hasNext()) {
                            append(digitsIterator.next())
                        } else if (!somethingMissingFromMask) {
                            break
                        }
                    }
                    OPTION_TAG -> somethingMissingFromMask = true
                    else -> append(mask[i])
                }
            }
        }
    }

    override fun getMaxLength(s: String): Int {
        val mask = matchMask(extractDigits(s))
        // The option tag is never emitted, so one character is subtracted when the tag is present.
        return if (OPTION_TAG in mask) mask.length - 1 else mask.length
    }

    override fun validatePhoneNumber(s: String, minimumDigitCountAtLeast: Int): Boolean {
        val digits = extractDigits(s)
        val mask = matchMask(digits)
        // Digits after the option tag are optional, so they don't count towards the minimum length
        val maxLength = mask.count { it == DIGIT_PLACEHOLDER }
        // For mask "999?99", maxLength is 5 and the two placeholders after the tag are subtracted,
        // giving minLength 3.
        val minLength= maxLength - (mask.indexOf(OPTION_TAG).takeUnless { it == -1 }?.let { mask.substring(it + 1).count { it == DIGIT_PLACEHOLDER } } ?: 0)
        // The caller's minimum can only raise the lower bound, never lower it.
        return digits.length in minLength.coerceAtLeast(minimumDigitCountAtLeast)..maxLength
    }

    companion object {
        private const val DIGIT_PLACEHOLDER = '9'
        private const val OPTION_TAG = '?'
    }
}
