/*
 * Builds each icon URL by putting the id into a fixed path under the environment's backend URL.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors

import com.yandex.dalveto.androidapp.AppEnv

class AchievementsUrlResolverImpl(
    private val appEnv: AppEnv
) : AchievementsUrlResolver {

    override fun getIconUrls(ids: List<String>): Map<String, String> {
        val urlTemplate = appEnv.backendUrl + "/public/badges/icons/%s/file"
        // associateWith gives one entry per distinct id, so a repeated id yields one key.
        return ids.associateWith { iconId ->
            urlTemplate.format(iconId)
        }
    }
}
