/*
 * Lists where a task was opened from, pairing each entry with a tracking string and a deeplink
 * destination used to build a link back.
 */
package com.yandex.dalveto.androidapp.utils.task

import android.net.Uri
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination

enum class Source(
    val trackingValue: String,
    val deeplink: DalvetoDeeplinkDestination = DalvetoDeeplinkDestination.AvailableTasks
) {
    MAP("map"),
    LIST("list"),
    /**
     * Only this entry overrides the default AvailableTasks destination.
     */
    BOOKMARKED_LIST("bookmarked_list", DalvetoDeeplinkDestination.BookmarkedTasks),
    DEEPLINK("deep_link"),
    GEO_NOTIFICATION("geo_notification"),
    MAP_SUGGEST("map_suggest"),
    NON_MAP_SUGGEST("non_map_suggest"),
    MESSAGES("messages"),
    PROFILE("profile"),
    UNDEFINED("undefined");

    /**
     * Builds the destination's URI string, then parses and prints it again as a String.
     */
    fun getDeeplinkString(): String = Uri.parse(deeplink.buildDeeplinkUri()).toString()
}
