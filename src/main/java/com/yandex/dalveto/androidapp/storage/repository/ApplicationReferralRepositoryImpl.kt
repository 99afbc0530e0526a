/*
 * Turns invalidation signals for the "regCode" key into a stream of the registration code
 * currently held in ReferralPreferences.
 */
package com.yandex.dalveto.androidapp.storage.repository

import invalidation.createObservable
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ApplicationReferralRepositoryImpl(
    private val referralPreferences: ReferralPreferences
) : ApplicationReferralRepository {

    override fun registrationCodeUpdates(): Observable<String> {
        return referralPreferences.invalidationTracker.createObservable("regCode")
            .observeOn(Schedulers.io())
            .map { referralPreferences.registrationCode.orEmpty() }
    }
}
