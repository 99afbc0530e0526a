/*
 * Picks a phone mask from the longest dialling-code prefix of the digits that is found in the
 * provider's table, and falls back to the default mask.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

class FullNumberMaskMatcher(private val codeToPhoneMaskProvider: CodeToPhoneMaskProvider) :
    MaskMatcher {
    /**
     * @param digits only digits, no '+'
     */
    override fun matchMask(digits: String): String {
        // Tries prefixes from longest to shortest: with digits "79123" and maxCodeLength 3 it
        // looks up "791", then "79", then "7". Empty digits skip the loop entirely.
        for (numberLength in digits.length.coerceAtMost(codeToPhoneMaskProvider.maxCodeLength) downTo 1) {
            val code = digits.substring(startIndex = 0, endIndex = numberLength)
            return codeToPhoneMaskProvider.codeToMaskMap[code] ?: continue
        }

        return codeToPhoneMaskProvider.defaultMask
    }
}
