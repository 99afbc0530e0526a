/*
 * Chooses the mask for a fixed phone code, or the provider's default mask, and cuts off the part
 * the code occupies. The digits argument is ignored.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

class PreDefinedMaskMatcher(
    private val phoneCode: String,
    private val codeToPhoneMaskProvider: CodeToPhoneMaskProvider
): MaskMatcher {

    override fun matchMask(digits: String): String {
        val mask = codeToPhoneMaskProvider.codeToMaskMap[phoneCode] ?: codeToPhoneMaskProvider.defaultMask
        // With a blank code, the mask is returned from its first placeholder onward, or whole if
        // it has none.
        if (phoneCode.isBlank()) {
            val index = mask.indexOf('9')
            return if (index == -1) mask else mask.substring(index).trim()
        } else {
            var nineIndex = 0
            var matchingHashChar = 1

            // Skip the mask digits that are taken by the phone code
            while (matchingHashChar <= phoneCode.length) {
                val foundIndex = mask.indexOf('9', startIndex = nineIndex)
                if (foundIndex == -1) {
                    break
                }
                nineIndex = foundIndex + 1
                ++matchingHashChar
            }

            return mask.substring(nineIndex).trim()
        }
    }
}
