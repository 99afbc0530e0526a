/*
 * Fills the achievementsInteractor field of an already constructed AwardReadEventsSyncWork from a
 * Dagger Provider. Each injectMembers call asks the provider again, so whether workers share one
 * interactor depends on how that provider is scoped.
 */
package com.yandex.dalveto.androidapp.achievements.android;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AwardReadEventsSyncWork_MembersInjector implements MembersInjector {
    private final Provider achievementsInteractorProvider;

    public AwardReadEventsSyncWork_MembersInjector(Provider provider) {
        achievementsInteractorProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new AwardReadEventsSyncWork_MembersInjector(provider);
    }

    public static void injectAchievementsInteractor(AwardReadEventsSyncWork awardReadEventsSyncWork, AchievementsInteractor achievementsInteractor) {
        awardReadEventsSyncWork.achievementsInteractor = achievementsInteractor;
    }

    public void injectMembers(AwardReadEventsSyncWork awardReadEventsSyncWork) {
        injectAchievementsInteractor(awardReadEventsSyncWork, (AchievementsInteractor) achievementsInteractorProvider.get());
    }

    /**
     * Untyped overload required by the raw MembersInjector interface; it casts, so passing
     * anything other than an AwardReadEventsSyncWork throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((AwardReadEventsSyncWork) obj);
    }
}
