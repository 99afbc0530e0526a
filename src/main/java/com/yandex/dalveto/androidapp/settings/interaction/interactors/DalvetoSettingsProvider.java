package com.yandex.dalveto.androidapp.settings.interaction.interactors;

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.settings.entity.AvailableSettings;
import com.yandex.dalveto.androidapp.settings.entity.CategorizedItems;
import com.yandex.dalveto.androidapp.settings.entity.SettingItem;
import com.yandex.dalveto.androidapp.settings.entity.SettingsCategory;

import j.b.p0.o_2;
import j.b.v;

import java.util.List;

import kotlin.e0.d.m_2;

/**
 * Emits the whole settings layout each time the settings-header announcement list changes.
 */
public final class DalvetoSettingsProvider implements AvailableSettingsProvider {

    private final RemoteAnnouncementInteractor remoteAnnouncementInteractor;

    public DalvetoSettingsProvider(RemoteAnnouncementInteractor remoteAnnouncementInteractor) {
        m_2.f(remoteAnnouncementInteractor, "remoteAnnouncementInteractor");
        this.remoteAnnouncementInteractor = remoteAnnouncementInteractor;
    }

    @Override
    public v<AvailableSettings> availableSettingsUpdates() {
        final RemoteAnnouncementType type = RemoteAnnouncementType.SETTINGS_HEADER;
        // Every emission builds fresh CategorizedItems, so no category object is shared between
        // emissions.
        v<AvailableSettings> settingsUpdates = this.remoteAnnouncementInteractor.announcementToShowUpdates(type).map(new o_2<List<RemoteAnnouncementPresentation>, AvailableSettings>() {
            @Override
            public AvailableSettings apply(List<RemoteAnnouncementPresentation> announcements) {
                m_2.f(announcements, "announcements");
                // Fixed order: profile, verification, self-employed, tasks (seven items),
                // notifications, maps (four items), debug, then logout under EMPTY. Debug entries
                // are always included here.
                List settings = kotlin.z.m_2.k(new CategorizedItems(SettingsCategory.PROFILE, kotlin.z.m_2.b(SettingItem.User.INSTANCE)), new CategorizedItems(SettingsCategory.VERIFICATION, kotlin.z.m_2.b(SettingItem.Documents.INSTANCE)), new CategorizedItems(SettingsCategory.SELF_EMPLOYED, kotlin.z.m_2.b(SettingItem.TaxStatus.INSTANCE)), new CategorizedItems(SettingsCategory.TASKS, kotlin.z.m_2.i(new SettingItem[]{SettingItem.AdultAllowed.INSTANCE, SettingItem.WifiOnly.INSTANCE, SettingItem.KeepTasksByDefault.INSTANCE, SettingItem.OpenMapByDefault.INSTANCE, SettingItem.GeofencesMap.INSTANCE, SettingItem.PinViewType.INSTANCE, SettingItem.ClearPhotos.INSTANCE})), new CategorizedItems(SettingsCategory.NOTIFICATIONS, kotlin.z.m_2.b(SettingItem.Notification.INSTANCE)), new CategorizedItems(SettingsCategory.MAPS, kotlin.z.m_2.i(new SettingItem[]{SettingItem.AutoupdateOfflineMaps.INSTANCE, SettingItem.SuggestDownload.INSTANCE, SettingItem.MapsPath.INSTANCE, SettingItem.ClearMaps.INSTANCE})), new CategorizedItems(SettingsCategory.DEBUG, kotlin.z.m_2.i(new SettingItem[]{SettingItem.LocalConfig.INSTANCE, SettingItem.EventsHistory.INSTANCE})), new CategorizedItems(SettingsCategory.EMPTY, kotlin.z.m_2.b(SettingItem.Logout.INSTANCE)));
                // Only the first announcement is used, appended after logout as a ninth category.
                // An empty list yields just the eight fixed categories.
                if (!announcements.isEmpty()) {
                    settings.add(new CategorizedItems(SettingsCategory.ANNOUNCEMENT, kotlin.z.m_2.b(new SettingItem.Announcement(announcements.get(0), type))));
                }

                return new AvailableSettings(settings);
            }
        });
        m_2.e(settingsUpdates, "remoteAnnouncementIntera\u2026tings(list)\n            }");
        return settingsUpdates;
    }
}
