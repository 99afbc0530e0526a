/*
 * Merges four badge sources into one Boolean stream for the master attention dot. Two sources
 * report counts, which are turned into flags, and two report visibility flags directly; the result
 * is true when at least one flag is set.
 */
package com.yandex.dalveto.androidapp

import com.yandex.dalveto.androidapp.messages.interaction.interactors.UnreadMessagesBadgeCountUpdatesUseCase
import com.yandex.dalveto.androidapp.notifications.SettingsBadgeVisibilityUpdatesUseCase
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCase
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedLoadType
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksBadgeUpdatesUseCase
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MasterAttentionDotInteractorImpl(
    private val reservedTasksBadgeUpdatesUseCase: ReservedTasksBadgeUpdatesUseCase,
    private val unreadMessagesBadgeCountUpdatesUseCase: UnreadMessagesBadgeCountUpdatesUseCase,
    private val otherBadgeVisibilityUpdatesUseCase: OtherBadgeVisibilityUpdatesUseCase,
    private val settingsBadgeVisibilityUpdatesUseCase: SettingsBadgeVisibilityUpdatesUseCase
) : MasterAttentionDotInteractor {

    // The dot is shown while any of the badge sources reports something pending
    override fun masterDotUpdates(): Observable<Boolean> = Observable.combineLatest(
        reservedTasksBadgeUpdatesUseCase.reservedCountBadgeUpdates(ReservedLoadType.ALL).map { count -> count >= 1 },
        unreadMessagesBadgeCountUpdatesUseCase.unreadMessagesCountUpdates().map { count -> count >= 1 },
        otherBadgeVisibilityUpdatesUseCase.otherBadgeVisibilityUpdates(),
        settingsBadgeVisibilityUpdatesUseCase.settingsBadgeVisibilityUpdates()
    ) { reservedTasksOnboarding, unreadMessages, supportOnboarding, settingsOnboarding ->
        reservedTasksOnboarding
                || unreadMessages
                || supportOnboarding
                || settingsOnboarding
    }.subscribeOn(Schedulers.io())
}
