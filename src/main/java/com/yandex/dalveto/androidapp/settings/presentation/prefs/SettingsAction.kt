/*
 * Defines the closed set of actions for the settings screen. UserInteraction subclasses carry taps
 * and display reports from the UI, and SideEffect subclasses carry incoming data updates and the
 * outcomes of operations such as URL resolution and switch changes. Both branches are sealed, so a
 * when over SettingsAction or either branch can be exhaustive without an else. Each failure case
 * implements ThrowableHolder and exposes its error through the same throwable property.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.crowd.core.mvi.ThrowableHolder
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.settings.entity.AvailableSettings
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AppSettingsOutput
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.RoutingPreferenceKey
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.SwitchPreferenceKey

sealed class SettingsAction {
    sealed class UserInteraction : SettingsAction() {
        object VerificationFillOutFormClick : UserInteraction()

        /**
         * Pairs the switch's key with a Boolean, so one class serves every switch preference.
         */
        class SwitchClick(
            val key: SwitchPreferenceKey,
            val newValue: Boolean
        ) : UserInteraction()

        class RouteClick(
            val key: RoutingPreferenceKey
        ) : UserInteraction()

        class WriteToSupportClick(
            val isForSelfEmployed: Boolean
        ) : UserInteraction()

        object SelfEmployedBecomeClick : UserInteraction()
        object SelfEmployedUnbindClick : UserInteraction()
        object SelfEmployedViewReceiptsClick : UserInteraction()

        /**
         * Overrides all four properties of AnnouncementActionControlClickAction, so this click can
         * go to code written against that interface; actionUrl may be null.
         */
        class AnnouncementClick(
            override val announcementId: String,
            override val actionUrl: String?,
            override val shouldHideAnnouncementAfterTap: Boolean,
            override val type: RemoteAnnouncementType
        ) : UserInteraction(), AnnouncementActionControlClickAction

        /**
         * Carries the same id and type as AnnouncementClick, but no URL or hide flag.
         */
        class AnnouncementWasShown(
            val announcementId: String,
            val type: RemoteAnnouncementType
        ) : UserInteraction()
    }

    sealed class SideEffect : SettingsAction() {
        class WorkerUpdate(
            val worker: Worker
        ) : SideEffect()

        /**
         * Implements ThrowableHolder, like ResolveUrlFailure and SwitchPreferenceUpdateFailed.
         */
        class WorkerFetchFailed(
            override val throwable: Throwable
        ) : SideEffect(), ThrowableHolder

        class SettingsUpdate(
            val settingsOutput: AppSettingsOutput
        ) : SideEffect()

        class AvailableSettingsUpdate(
            val availableSettings: AvailableSettings
        ) : SideEffect()

        class FiscalIdentificationStatusUpdate(
            val status: FiscalIdentificationStatus
        ) : SideEffect()

        class DeveloperOptionsUpdate(
            val isDeveloperOptionsEnabled: Boolean
        ) : SideEffect()

        class GeoNotificationsExperimentUpdate(
            val showGeoNotificationsEnabled: Boolean
        ) : SideEffect()

        class ResolveUrlFailure(
            override val throwable: Throwable
        ) : SideEffect(), ThrowableHolder

        class ResolveUrlSuccess(
            val url: String
        ) : SideEffect()

        /**
         * Gives the started, failed and finished switch updates a shared key, so they can be
         * matched as one group and tied to a single switch.
         */
        interface PreferenceUpdate {
            val key: SwitchPreferenceKey
        }

        class SwitchPreferenceUpdateStarted(
            override val key: SwitchPreferenceKey
        ) : SideEffect(), PreferenceUpdate

        /**
         * The only update stage that also carries the error.
         */
        class SwitchPreferenceUpdateFailed(
            override val key: SwitchPreferenceKey,
            override val throwable: Throwable
        ) : SideEffect(), PreferenceUpdate, ThrowableHolder

        class SwitchPreferenceUpdateFinished(
            override val key: SwitchPreferenceKey
        ) : SideEffect(), PreferenceUpdate
    }
}
