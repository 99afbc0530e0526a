/*
 * Records the current time as the GDPR disclaimer's last-shown timestamp in the agreement
 * preferences. fromAction defers the write until the returned Completable is subscribed, and it
 * then runs on the IO scheduler.
 */
package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors

import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable

class MarkGDPRDisclaimerShownUseCaseImpl(
    private val agreementPreferences: AgreementPreferences,
    private val dateTimeProvider: DateTimeProvider
) : MarkGDPRDisclaimerShownUseCase {

    override fun markShown(): Completable {
        return Completable.fromAction {
            val editor = agreementPreferences.edit()
            editor.setGDPRLastShownTsMillis(dateTimeProvider.now())
            editor.apply()
        }.subscribeOn(Schedulers.io())
    }
}
