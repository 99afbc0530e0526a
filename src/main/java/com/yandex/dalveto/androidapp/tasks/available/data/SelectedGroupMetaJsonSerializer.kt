/*
 * Builds a JSONObject from a SelectedGroupMeta that holds only its bookmark flag, under the
 * bookmarked key.
 */
package com.yandex.dalveto.androidapp.tasks.available.data

import com.yandex.dalveto.androidapp.resources.v2.model.pool.SelectedGroupMeta
import org.json.JSONObject

internal object SelectedGroupMetaJsonSerializer {

    private const val FIELD_BOOKMARKED = "bookmarked"

    fun toJsonObject(selectedGroupMeta: SelectedGroupMeta) =
        JSONObject().apply {
            put(FIELD_BOOKMARKED, selectedGroupMeta.isBookmarked)
        }
}
