/*
 * Produces a stream telling whether the Other badge should be shown by combining two Boolean
 * streams: referral highlight visibility from ReferralInteractor and new-max-version updates from
 * SupportedVersionChecker. Both sources are subscribed only when the returned Observable is.
 */
package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.rxkotlin.Observables;

public final class DalvetoOtherBadgeVisibilityUpdatesUseCase implements OtherBadgeVisibilityUpdatesUseCase {
    private final ReferralInteractor referralInteractor;
    private final SupportedVersionChecker supportedVersionChecker;

    public DalvetoOtherBadgeVisibilityUpdatesUseCase(
            ReferralInteractor referralInteractor,
            SupportedVersionChecker supportedVersionChecker
    ) {
        this.referralInteractor = referralInteractor;
        this.supportedVersionChecker = supportedVersionChecker;
    }

    @Override
    public Observable<Boolean> otherBadgeVisibilityUpdates() {
        Observables observables = Observables.INSTANCE;
        // The badge is shown while either the referral highlight or a newer app version is pending
        Observable<Boolean> badgeVisibility = Observable.combineLatest(this.referralInteractor.referralHighlightVisibilityUpdates(), this.supportedVersionChecker.hasNewMaxVersionUpdates(), new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public final Boolean apply(Boolean t1, Boolean t2) {
                // combineLatest emits nothing until both sources have emitted once; after that
                // every emission from either side recomputes the OR with the other side's latest
                // value, e.g. referral false and version true gives true, then a later version
                // false gives false.
                return t1 || t2;
            }
        });
        return badgeVisibility;
    }
}
