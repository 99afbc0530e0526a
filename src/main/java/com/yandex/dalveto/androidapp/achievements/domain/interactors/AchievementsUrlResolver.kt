/*
 * Interface that maps icon ids to icon URLs, keyed by id.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors

interface AchievementsUrlResolver {
    fun getIconUrls(ids: List<String>): Map<String, String>
}
