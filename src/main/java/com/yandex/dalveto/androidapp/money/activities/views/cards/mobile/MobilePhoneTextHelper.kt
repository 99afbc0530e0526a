/*
 * Declares the phone-number text operations that the watcher relies on, plus two factories that
 * build the implementation around a mask matcher, either by wrapping a code-to-mask provider in
 * FullNumberMaskMatcher or by taking a matcher directly.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

interface MobilePhoneTextHelper {

    fun containsDigits(s: String): Boolean

    fun extractDigits(s: String): String

    fun findCursorPositionInFormattedPhoneNumber(formattedPhoneNumber: String, digitsFromTheRightCount: Int): Int

    fun generateFormatedNumber(digits: String): String

    fun getMaxLength(s: String): Int

    fun validatePhoneNumber(s: String, minimumDigitCountAtLeast: Int = 0): Boolean

    companion object {
        operator fun invoke(codeToPhoneMaskProvider: CodeToPhoneMaskProvider = DefaultCodeToPhoneMaskProvider): MobilePhoneTextHelper =
            MobilePhoneTextHelperImpl(FullNumberMaskMatcher(codeToPhoneMaskProvider))

        operator fun invoke(maskMatcher: MaskMatcher): MobilePhoneTextHelper =
            MobilePhoneTextHelperImpl(maskMatcher)
    }
}

/**
 * Drops every non-digit character and formats what is left, so text that is already formatted gets
 * rebuilt from its digits alone.
 */
fun MobilePhoneTextHelper.formatText(text: String): String = generateFormatedNumber(extractDigits(text))
