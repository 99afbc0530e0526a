/*
 * Decides whether the referral highlight is shown by combining the stored last referral-screen
 * visit with the user happiness state, and records a visit by storing the current time. The
 * highlight needs three things at once: no visit recorded yet, a last finished task, and a first
 * session older than the survivor interval.
 */
package com.yandex.dalveto.androidapp.support.referral

import com.yandex.dalveto.androidapp.feedback.domain.entities.UserHappinessState
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository
import com.yandex.dalveto.androidapp.utils.TimeModule
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Observable

class ReferralInteractorImpl(
    private val referralRepository: ReferralRepository,
    private val userHappinessRepository: UserHappinessRepository,
    private val dateTimeProvider: DateTimeProvider
) : ReferralInteractor {

    /**
     * combineLatest emits only after both streams have emitted once, then re-evaluates on every
     * emission from either; now() is read only at those moments, so merely crossing the interval
     * does not emit on its own. distinctUntilChanged drops repeated values.
     */
    override fun referralHighlightVisibilityUpdates(): Observable<Boolean> =
        Observable.combineLatest(
            referralRepository.referralScreenVisitTsUpdates(),
            userHappinessRepository.stateUpdates(),
            { lastVisitTs, state: UserHappinessState ->
                neverVisitedReferralScreen(lastVisitTs)
                        && state.lastTaskDoneTs.hasDoneTasks()
                        && state.firstSessionTs.survivedLongPeriod()
            })
            .distinctUntilChanged()

    /**
     * The highlight hides after this only if the repository's visit stream re-emits the saved
     * timestamp.
     */
    override fun registerReferralScreenVisit() =
        referralRepository.saveLastVisitTs(dateTimeProvider.now())

    /**
     * The highlight needs lastVisitTs to be empty.
     */
    private fun neverVisitedReferralScreen(lastVisitTs: Optional<Long>) =
        !lastVisitTs.isPresent

    private fun Long?.hasDoneTasks() = this != null

    /**
     * True only when firstSessionTs is set and lies strictly before now minus the interval; e.g.
     * now 1000, interval 300 and first session 600 give 700 > 600, true, while first session 700
     * gives false.
     */
    private fun Long?.survivedLongPeriod() =
        this != null && dateTimeProvider.now() - SURVIVOR_USER_INTERVAL_MILLIS > this

    companion object {

        // Amount of time that user should have spent in the app before we
        // show referral attention tip dot.
        private val SURVIVOR_USER_INTERVAL_MILLIS = 2 * TimeModule.ONE_WEEK_PERIOD_MILLIS
    }
}
