/*
 * Builds the settings screen's list of categorized items from remote announcement updates for the
 * settings screen. Each emission from the announcement interactor is mapped to a fresh
 * AvailableSettings holding seven fixed categories in a set order. When at least one announcement
 * is present, an announcement category is added at the end. Downstream receives one
 * AvailableSettings per announcement emission, so the list is rebuilt every time the announcements
 * change.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementConverter
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor
import com.yandex.dalveto.androidapp.settings.entity.AvailableSettings
import com.yandex.dalveto.androidapp.settings.entity.CategorizedItems
import com.yandex.dalveto.androidapp.settings.entity.SettingItem
import com.yandex.dalveto.androidapp.settings.entity.SettingsCategory
import io.reactivex.Observable

class SettingsProviderImpl(
    private val remoteAnnouncementInteractor: RemoteAnnouncementInteractor
) : AvailableSettingsProvider {

    override fun availableSettingsUpdates(): Observable<AvailableSettings> {
        // The same screen value is passed to the interactor and also supplies the announcement
        // item's supported type, so the query and the item agree.
        val screen = RemoteAnnouncementConverter.SettingsScreen
        return remoteAnnouncementInteractor
            .announcementToShowUpdates(
                screen
            ).map {
                // The list is created inside map so each emission starts clean; if it were built
                // outside, the conditional add below would pile up announcement categories across
                // emissions.
                val settings = mutableListOf(
                    CategorizedItems(
                        category = SettingsCategory.PROFILE,
                        items = listOf(SettingItem.User)
                    ),
                    CategorizedItems(
                        category = SettingsCategory.VERIFICATION,
                        items = listOf(SettingItem.Documents)
                    ),
                    CategorizedItems(
                        category = SettingsCategory.SELF_EMPLOYED,
                        items = listOf(SettingItem.TaxStatus)
                    ),
                    CategorizedItems(
                        category = SettingsCategory.TASKS,
                        items = listOf(
                            SettingItem.AdultAllowed,
                            SettingItem.WifiOnly,
                            SettingItem.KeepTasksByDefault,
                            SettingItem.OpenMapByDefault,
                            SettingItem.SuggestMapTasks,
                            SettingItem.GeofencesMap,
                            SettingItem.PinViewType,
                            SettingItem.ClearPhotos
                        )
                    ),
                    CategorizedItems(
                        category = SettingsCategory.NOTIFICATIONS,
                        items = listOf(SettingItem.Notification)
                    ),
                    CategorizedItems(
                        category = SettingsCategory.DEBUG,
                        items = listOf(
                            SettingItem.LocalConfig,
                            SettingItem.EventsHistory
                        )
                    ),
                    CategorizedItems(
                        category = SettingsCategory.EMPTY,
                        items = listOf(SettingItem.DeleteAccount)
                    )
                )
                // Only the first announcement is used, even when several are emitted. With none,
                // the result holds the seven fixed categories; with one or more it holds eight,
                // with ANNOUNCEMENT last, after EMPTY.
                if (it.isNotEmpty()) {
                    settings.add(
                        CategorizedItems(
                            category = SettingsCategory.ANNOUNCEMENT,
                            items = listOf(SettingItem.Announcement(it[0], screen.getSupportedRemoteAnnouncementType()))
                        )
                    )
                }
                AvailableSettings(settings)
            }
    }
}
