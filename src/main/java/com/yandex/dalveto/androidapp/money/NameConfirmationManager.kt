/*
 * Wraps a preference flag that says whether the name confirmation should still be shown. Reads and
 * writes run on the io scheduler, and saving always sets the flag to false, which marks the
 * confirmation as shown.
 */
package com.yandex.dalveto.androidapp.money

import com.yandex.dalveto.androidapp.preferences.WhatsNewPrefs
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NameConfirmationManager (
    private val prefs: WhatsNewPrefs
) {
    fun saveNameConfirmationShown(): Completable {
        return Completable.fromAction {
            prefs.edit().putShowNameConfirmation(false).apply()
        }.subscribeOn(Schedulers.io())
    }

    fun shouldShowNameConfirmation(): Single<Boolean> {
        return Single.fromCallable {
            prefs.shouldShowNameConfirmation()
        }.subscribeOn(Schedulers.io())
    }
}
