/*
 * Produces a stream that re-reads the disclaimer's last-shown timestamp each time its preference
 * key is invalidated. Each emission is true unless that timestamp falls on today's calendar date
 * in the device's default time zone. So the disclaimer is offered at most once per local day.
 */
package com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors

import invalidation.createObservable
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementPreferences
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import io.reactivex.Observable

class ShouldShowGDPRDisclaimerUpdatesUseCaseImpl(
    private val agreementPreferences: AgreementPreferences,
    private val dateTimeProvider: DateTimeProvider,
) : ShouldShowGDPRDisclaimerUpdatesUseCase {

    /**
     * Compares calendar date fields, not elapsed time. Times of 23:30 and 00:10 the next day count
     * as different days even though only 40 minutes apart.
     */
    private fun isSameDay(oneInstant: Instant, twoInstant: Instant): Boolean {
        val oneTime = LocalDateTime.ofInstant(oneInstant, ZoneId.systemDefault())
        val twoTime = LocalDateTime.ofInstant(twoInstant, ZoneId.systemDefault())

        return oneTime.year == twoTime.year && oneTime.month == twoTime.month && oneTime.dayOfMonth == twoTime.dayOfMonth
    }

    private fun isTodayTheSameDay(otherTime: Long): Boolean {
        val todayTime = dateTimeProvider.nowInstant()
        val otherTimeInstant = Instant.ofEpochMilli(otherTime)

        return isSameDay(todayTime, otherTimeInstant)
    }

    override fun shouldShowUpdates(): Observable<Boolean> {

        // Each emission reads the timestamp again from preferences rather than taking it from the
        // invalidation event.
        return agreementPreferences.invalidationTracker.createObservable("gdpr_disclaimer_last_shown_timestamp")
            .map { agreementPreferences.GDPRLastShownTsMillis }
            .map { !isTodayTheSameDay(it) }
    }
}
