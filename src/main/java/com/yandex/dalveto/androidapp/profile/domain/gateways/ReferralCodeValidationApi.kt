package com.yandex.dalveto.androidapp.profile.domain.gateways

import wf.c0_2

interface ReferralCodeValidationApi {
    /**
     * Takes the raw code string and yields a wrapped Boolean.
     */
    fun checkReferralCode(code: String): c0_2<Boolean>
}
