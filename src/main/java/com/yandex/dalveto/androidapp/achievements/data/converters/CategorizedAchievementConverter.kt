/*
 * Turns the backend's grouped badge response into a map from each category to its achievements.
 * CategoryConverter parses each "userBadges" entry, then AchievementConverter parses its "badges"
 * with the category id; toMap keeps the response order.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement
import com.yandex.dalveto.androidapp.achievements.domain.entities.Category
import org.json.JSONObject

object CategorizedAchievementConverter {

    fun convert(jsonObject: JSONObject): Map<Category, List<Achievement>> {
        val categories = jsonObject.getJSONArray("userBadges")
        return (0 until categories.length()).mapNotNull { categoryIndex ->
            categories.optJSONObject(categoryIndex)?.let { category ->
                val convertedCategory = CategoryConverter.convertOrNull(category) ?: return@let null
                // Unlike the per-item conversions, a missing "badges" here, like a missing
                // "userBadges" above, throws out of convert itself.
                val achievements = category.getJSONArray("badges")
                (0 until achievements.length()).mapNotNull { achievementIndex ->
                    achievements.optJSONObject(achievementIndex)?.let { achievement ->
                        AchievementConverter.convertOrNull(achievement, convertedCategory.id)
                    }
                }.takeIf { it.isNotEmpty() }?.let { convertedCategory to it }
            }
        }.toMap()
    }
}
