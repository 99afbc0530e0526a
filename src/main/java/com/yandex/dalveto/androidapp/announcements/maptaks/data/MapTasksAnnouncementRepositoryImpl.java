/*
 * Persists two flags for the map-tasks announcement, whether it was shown and whether geolocation
 * permission was requested, in a shared announcements store under one fixed key. Each save method
 * writes a one-entry JSON object for its own flag. The update stream turns every JSON object
 * emitted for that key into a MapTasksAnnouncementState. A flag absent from the JSON reads as
 * false.
 */
package com.yandex.dalveto.androidapp.announcements.maptaks.data;

import com.yandex.dalveto.androidapp.announcements.common.data.AnnouncementsRepositoryKey;
import com.yandex.dalveto.androidapp.announcements.common.domain.gateways.AnnouncementsRepository;
import com.yandex.dalveto.androidapp.announcements.maptaks.data.entities.MapTasksAnnouncementState;
import com.yandex.dalveto.androidapp.announcements.maptaks.domain.gateways.MapTasksAnnouncementRepository;
import com.yandex.dalveto.androidapp.utils.JSONUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public final class MapTasksAnnouncementRepositoryImpl implements MapTasksAnnouncementRepository {
    public static final Companion Companion = new Companion();

    /**
     * The shared store. Every read and write here goes through it with the same KEY.
     */
    private final AnnouncementsRepository repository;

    public MapTasksAnnouncementRepositoryImpl(AnnouncementsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<MapTasksAnnouncementState> mapTasksAnnouncementShownUpdates() {
        // Each emitted object is converted by Companion.fromJson. For example,
        // {"announcement_was_shown": true} yields shown true and permission-requested false.
        return repository.announcementStateUpdates(KEY)
                .map(it -> Companion.fromJson(MapTasksAnnouncementState.Companion, it));
    }

    @Override
    public Completable saveGeolocationPermissionsWasRequested(boolean wasRequested) {
        // The object written holds only the permission flag, e.g. {"permission_was_requested":
        // true}. The shown flag is not part of it.
        return repository.updateAnnouncementState(
                KEY,
                JSONUtils.singletonObject(KEY_PREMISSIONS_WAS_REQUESTED, wasRequested)
        );
    }

    @Override
    public Completable saveMapTasksAnnouncementShown(boolean shown) {
        // Mirrors the permission save: the written object carries only the shown flag under its
        // own field name.
        return repository.updateAnnouncementState(
                KEY,
                JSONUtils.singletonObject(KEY_ANNOUNCEMENT_WAS_SHOWN, shown)
        );
    }

    /**
     * These field names are shared by the save methods and fromJson. Renaming one stops previously
     * stored values from being read, so that flag falls back to false.
     */
    private static final String KEY_ANNOUNCEMENT_WAS_SHOWN = "announcement_was_shown";
    private static final String KEY_PREMISSIONS_WAS_REQUESTED = "permission_was_requested";
    private static final AnnouncementsRepositoryKey.MapTasksAnnouncement KEY =
            AnnouncementsRepositoryKey.MapTasksAnnouncement.INSTANCE;

    public static final class Companion {
        private Companion() {}

        // Builds the state from stored JSON; missing flags count as false.
        final MapTasksAnnouncementState fromJson(MapTasksAnnouncementState.Companion companion, JSONObject object) {
            return new MapTasksAnnouncementState(object.optBoolean(KEY_ANNOUNCEMENT_WAS_SHOWN, false),
                    object.optBoolean(KEY_PREMISSIONS_WAS_REQUESTED, false));
        }
    }

    /**
     * An RxJava Function that performs the same JSON-to-state conversion as the lambda in
     * mapTasksAnnouncementShownUpdates, through a single shared INSTANCE.
     */
    static final class StateMapper<T, R> implements Function<JSONObject, MapTasksAnnouncementState> {
        public static final StateMapper INSTANCE =
                new StateMapper<>();

        @Override
        public final MapTasksAnnouncementState apply(JSONObject it) {
            return MapTasksAnnouncementRepositoryImpl.Companion.fromJson(MapTasksAnnouncementState.Companion, it);
        }
    }
}
