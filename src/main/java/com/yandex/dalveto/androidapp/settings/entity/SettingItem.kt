/*
 * Lists the entries a settings screen can show. Only Announcement carries data: a remote
 * announcement's presentation and its type. Every other entry is a singleton object, so equality
 * is identity, and a when expression over this sealed class must cover each case to be exhaustive.
 */
package com.yandex.dalveto.androidapp.settings.entity

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType

sealed class SettingItem {
    data class Announcement(
        val announcementPresentation: RemoteAnnouncementPresentation,
        val type: RemoteAnnouncementType,
    ) : SettingItem()

    object OpenMapByDefault : SettingItem()

    object SuggestMapTasks : SettingItem()

    object KeepTasksByDefault : SettingItem()

    /**
     * Inside SettingItem, the simple name PinViewType resolves to this object, not to the entity
     * enum of the same name.
     */
    object PinViewType : SettingItem()

    object AdultAllowed : SettingItem()

    object WifiOnly : SettingItem()

    object ClearPhotos : SettingItem()

    object Notification : SettingItem()

    object GeofencesMap : SettingItem()

    object LocalConfig : SettingItem()

    object EventsHistory : SettingItem()

    object Documents : SettingItem()

    object TaxStatus : SettingItem()

    object User : SettingItem()

    object DeleteAccount : SettingItem()
}
