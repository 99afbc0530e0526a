/*
 * Declares a stream of referral registration code values as strings.
 */
package com.yandex.dalveto.androidapp.storage.repository

import io.reactivex.Observable

interface ApplicationReferralRepository {

    fun registrationCodeUpdates(): Observable<String>
}
