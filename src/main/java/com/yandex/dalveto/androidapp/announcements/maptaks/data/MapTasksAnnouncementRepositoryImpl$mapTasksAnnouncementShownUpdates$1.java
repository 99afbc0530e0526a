package com.yandex.dalveto.androidapp.announcements.maptaks.data;

import com.yandex.dalveto.androidapp.announcements.maptaks.data.entities.MapTasksAnnouncementState;

import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * This mapper does the same job as the lambda in mapTasksAnnouncementShownUpdates. Its single
 * INSTANCE is shared, so it must hold no per-call state.
 */
final class MapTasksAnnouncementRepositoryImpl$mapTasksAnnouncementShownUpdates$1<T, R> implements Function<JSONObject, MapTasksAnnouncementState> {
    public static final MapTasksAnnouncementRepositoryImpl$mapTasksAnnouncementShownUpdates$1 INSTANCE =
            new MapTasksAnnouncementRepositoryImpl$mapTasksAnnouncementShownUpdates$1<>();

    @Override
    public final MapTasksAnnouncementState apply(JSONObject it) {
        return MapTasksAnnouncementRepositoryImpl.Companion.fromJson(MapTasksAnnouncementState.Companion, it);
    }
}
