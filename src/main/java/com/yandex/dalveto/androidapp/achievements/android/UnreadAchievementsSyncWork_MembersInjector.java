/*
 * Assigns the achievementsInteractor field on an existing UnreadAchievementsSyncWork instance,
 * taking the value from the Provider held since construction.
 */
package com.yandex.dalveto.androidapp.achievements.android;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UnreadAchievementsSyncWork_MembersInjector implements MembersInjector {
    private final Provider achievementsInteractorProvider;

    public UnreadAchievementsSyncWork_MembersInjector(Provider provider) {
        achievementsInteractorProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new UnreadAchievementsSyncWork_MembersInjector(provider);
    }

    /**
     * Lets callers set the field with an interactor they already hold, bypassing the provider; the
     * field has to be visible in this package for the direct assignment to compile.
     */
    public static void injectAchievementsInteractor(UnreadAchievementsSyncWork unreadAchievementsSyncWork, AchievementsInteractor achievementsInteractor) {
        unreadAchievementsSyncWork.achievementsInteractor = achievementsInteractor;
    }

    public void injectMembers(UnreadAchievementsSyncWork unreadAchievementsSyncWork) {
        injectAchievementsInteractor(unreadAchievementsSyncWork, (AchievementsInteractor) achievementsInteractorProvider.get());
    }

    public void injectMembers(Object obj) {
        injectMembers((UnreadAchievementsSyncWork) obj);
    }
}
