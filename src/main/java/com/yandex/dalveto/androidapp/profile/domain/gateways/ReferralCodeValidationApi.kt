/*
 * Declares an asynchronous check of a referral code that yields a boolean.
 */
package com.yandex.dalveto.androidapp.profile.domain.gateways

import io.reactivex.Single

interface ReferralCodeValidationApi {
    fun checkReferralCode(code: String): Single<Boolean>
}
