/*
 * Checks a phone string before the interactor calls the status checker: at least two characters, a
 * leading plus, only digits after it, then the mobile phone helper's own validation.
 */
package com.yandex.dalveto.androidapp.phone.domain

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper

class PhoneValidator(
    private val mobilePhoneTextHelper: MobilePhoneTextHelper,
) {

    companion object {

        private const val MIN_LENGTH = 2
        private const val PLUS = '+'
    }

    fun validate(phone: String): Boolean {
        // The && order matters, because the length check guards first() and substring(1) against
        // an empty string. For example, "+7" passes the first three checks.
        return checkMinLength(phone) && checkPlusAtFirst(phone) && checkIncorectSymbols(phone) && checkPhoneMask(phone)
    }

    private fun checkMinLength(phone: String) = phone.length >= MIN_LENGTH

    private fun checkPlusAtFirst(phone: String) = phone.first() == PLUS

    private fun checkIncorectSymbols(phone: String) = phone.substring(1).all { it.isDigit() }

    private fun checkPhoneMask(phone: String) = mobilePhoneTextHelper.validatePhoneNumber(phone)
}
