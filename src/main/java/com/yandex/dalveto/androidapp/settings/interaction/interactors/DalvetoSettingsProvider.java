/*
 * Streams the settings screen's category list. Each time the remote announcement interactor emits
 * announcements for the settings header, a new list of categorized setting items is built: a fixed
 * set of categories, plus an announcement category when the emitted list is not empty. Subscribers
 * receive that list wrapped in AvailableSettings.
 */
package com.yandex.dalveto.androidapp.settings.interaction.interactors;

import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementPresentation;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.settings.entity.AvailableSettings;
import com.yandex.dalveto.androidapp.settings.entity.CategorizedItems;
import com.yandex.dalveto.androidapp.settings.entity.SettingItem;
import com.yandex.dalveto.androidapp.settings.entity.SettingsCategory;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DalvetoSettingsProvider implements AvailableSettingsProvider {

    private final RemoteAnnouncementInteractor remoteAnnouncementInteractor;

    public DalvetoSettingsProvider(RemoteAnnouncementInteractor remoteAnnouncementInteractor) {
        // Rejects a null interactor at construction with Kotlin's null check, which throws here
        // instead of failing later in availableSettingsUpdates.
        Intrinsics.checkNotNullParameter(remoteAnnouncementInteractor, "remoteAnnouncementInteractor");
        this.remoteAnnouncementInteractor = remoteAnnouncementInteractor;
    }

    @Override
    public Observable<AvailableSettings> availableSettingsUpdates() {
        // The same type is used both to query announcements and to build the Announcement item, so
        // the two cannot drift apart.
        final RemoteAnnouncementType type = RemoteAnnouncementType.SETTINGS_HEADER;
        Observable<AvailableSettings> settingsUpdates = this.remoteAnnouncementInteractor.announcementToShowUpdates(type).map(new Function<List<RemoteAnnouncementPresentation>, AvailableSettings>() {
            @Override
            public AvailableSettings apply(List<RemoteAnnouncementPresentation> announcements) {
                Intrinsics.checkNotNullParameter(announcements, "announcements");
                // A new mutable list is built for each emission, with eight categories in fixed
                // order: profile, verification, self employed, tasks (seven items), notifications,
                // maps (four items), debug (two items), then EMPTY holding only logout. It is
                // mutable so the announcement category can be appended.
                List settings = CollectionsKt.mutableListOf(new CategorizedItems(SettingsCategory.PROFILE, CollectionsKt.listOf(SettingItem.User.INSTANCE)), new CategorizedItems(SettingsCategory.VERIFICATION, CollectionsKt.listOf(SettingItem.Documents.INSTANCE)), new CategorizedItems(SettingsCategory.SELF_EMPLOYED, CollectionsKt.listOf(SettingItem.TaxStatus.INSTANCE)), new CategorizedItems(SettingsCategory.TASKS, CollectionsKt.listOf(new SettingItem[]{SettingItem.AdultAllowed.INSTANCE, SettingItem.WifiOnly.INSTANCE, SettingItem.KeepTasksByDefault.INSTANCE, SettingItem.OpenMapByDefault.INSTANCE, SettingItem.GeofencesMap.INSTANCE, SettingItem.PinViewType.INSTANCE, SettingItem.ClearPhotos.INSTANCE})), new CategorizedItems(SettingsCategory.NOTIFICATIONS, CollectionsKt.listOf(SettingItem.Notification.INSTANCE)), new CategorizedItems(SettingsCategory.MAPS, CollectionsKt.listOf(new SettingItem[]{SettingItem.AutoupdateOfflineMaps.INSTANCE, SettingItem.SuggestDownload.INSTANCE, SettingItem.MapsPath.INSTANCE, SettingItem.ClearMaps.INSTANCE})), new CategorizedItems(SettingsCategory.DEBUG, CollectionsKt.listOf(new SettingItem[]{SettingItem.LocalConfig.INSTANCE, SettingItem.EventsHistory.INSTANCE})), new CategorizedItems(SettingsCategory.EMPTY, CollectionsKt.listOf(SettingItem.Logout.INSTANCE)));
                // Only the first announcement is used, appended after logout. For example, an
                // emission of three announcements yields nine categories, while an empty emission
                // yields eight.
                if (!announcements.isEmpty()) {
                    settings.add(new CategorizedItems(SettingsCategory.ANNOUNCEMENT, CollectionsKt.listOf(new SettingItem.Announcement(announcements.get(0), type))));
                }

                return new AvailableSettings(settings);
            }
        });
        // Checks that the mapped Observable is not null before returning it; the string is only
        // the message used if that check fails.
        Intrinsics.checkNotNullExpressionValue(settingsUpdates, "remoteAnnouncementIntera\u2026tings(list)\n            }");
        return settingsUpdates;
    }
}
