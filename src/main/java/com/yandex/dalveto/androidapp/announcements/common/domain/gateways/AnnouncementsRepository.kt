/*
 * Declares keyed access to an announcement's JSON state: a one-shot load, an update given as a
 * JSON object of values, and a stream of state changes for the same key.
 */
package com.yandex.dalveto.androidapp.announcements.common.domain.gateways

import com.yandex.dalveto.androidapp.announcements.common.data.AnnouncementsRepositoryKey
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

interface AnnouncementsRepository {

    fun loadAnnouncementState(key: AnnouncementsRepositoryKey): Single<JSONObject>

    fun updateAnnouncementState(
        key: AnnouncementsRepositoryKey,
        valuesToUpdate: JSONObject
    ): Completable

    fun announcementStateUpdates(key: AnnouncementsRepositoryKey): Observable<JSONObject>
}
