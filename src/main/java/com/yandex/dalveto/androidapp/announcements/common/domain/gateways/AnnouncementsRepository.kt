package com.yandex.dalveto.androidapp.announcements.common.domain.gateways

import com.yandex.dalveto.androidapp.announcements.common.data.AnnouncementsRepositoryKey
import org.json.JSONObject
import wf.b_2
import wf.c0_2
import wf.t_2

/**
 * Each AnnouncementsRepositoryKey addresses its own JSON state object, which can be loaded,
 * updated or observed.
 */
interface AnnouncementsRepository {

    fun loadAnnouncementState(key: AnnouncementsRepositoryKey): c0_2<JSONObject>

    fun updateAnnouncementState(
        key: AnnouncementsRepositoryKey,
        valuesToUpdate: JSONObject
    ): b_2

    fun announcementStateUpdates(key: AnnouncementsRepositoryKey): t_2<JSONObject>
}
