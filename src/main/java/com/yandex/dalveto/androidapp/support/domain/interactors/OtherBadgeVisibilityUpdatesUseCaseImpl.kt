/*
 * The badge shows when the referral highlight is visible or a newer max version is reported.
 * combineLatest emits nothing until both streams have emitted once, then re-emits their OR on
 * every change; for example, false and true give true.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors

import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class OtherBadgeVisibilityUpdatesUseCaseImpl(
        private val referralInteractor: ReferralInteractor,
        private val supportedVersionChecker: SupportedVersionChecker
) : OtherBadgeVisibilityUpdatesUseCase {

    override fun otherBadgeVisibilityUpdates(): Observable<Boolean> =
            Observable.combineLatest(
                    referralInteractor.referralHighlightVisibilityUpdates(),
                    supportedVersionChecker.hasNewMaxVersionUpdates(),
                    BiFunction { referralHighlightVisibility, newMaxVersion ->
                        referralHighlightVisibility || newMaxVersion })

}
