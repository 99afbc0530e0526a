/*
 * Wraps a difficulty tag name as a ProjectTag by mapping it to a Difficulty entry, whose priority
 * drives sorting and whose icon decides visibility.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

import com.yandex.dalveto.androidapp.R

class ProjectDifficultyTag(prefix: String, tagName: String) : ProjectTag(prefix, TYPE_DIFFICULTY, tagName) {

    /**
     * Unknown names map to NONE, e.g. "project_difficulty_easy" gives EASY but "easy" gives NONE.
     */
    override val prioratizable: Difficulty = Difficulty.difficultyFromString(tagName)

    /**
     * Cached once at construction; only NONE has no icon, so only NONE tags are hidden.
     */
    private val isVisible = prioratizable.iconRes != null

    override fun isVisible(): Boolean = isVisible

    /**
     * Priority runs 0 to 3, and a lower value sorts first among tags with the same prefix.
     */
    enum class Difficulty(
        override val priority: Int,
        private val value: String?,
        val iconRes: Int?,
        val textRes: Int?
    ) : Prioratizable {

        EASY(
            0,
            "project_difficulty_easy",
            R.drawable.tag_difficulty_easy,
            R.string.snippet_category__easy
        ),
        MEDIUM(
            1,
            "project_difficulty_medium",
            R.drawable.tag_difficulty_medium,
            R.string.snippet_category__medium
        ),
        HARD(
            2,
            "project_difficulty_hard",
            R.drawable.tag_difficulty_hard,
            R.string.snippet_category__hard
        ),
        NONE(
            3,
            null,
            null,
            null
        );

        companion object {
            fun difficultyFromString(value: String): Difficulty =
                values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
