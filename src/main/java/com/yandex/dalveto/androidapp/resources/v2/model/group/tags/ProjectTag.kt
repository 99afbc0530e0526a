/*
 * Parses prefixed tag keys into typed tag subclasses and orders tags for display. fromString
 * strips a known prefix, splits the rest on the delimiter and picks a subclass from the type part,
 * while fromParams builds one from fields already separated. compareTo reads each subclass's
 * prioratizable, so every subclass must supply it along with isVisible.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

sealed class ProjectTag(val prefix: String, val tagType: String, val tagName: String) :
    Comparable<ProjectTag> {

    override fun compareTo(other: ProjectTag): Int {
        // With different prefixes a dj_ tag sorts before the other whatever its priority; with the
        // same prefix the lower priority value comes first, e.g. EASY (0) before HARD (2).
        return if (prefix == other.prefix) {
            prioratizable.priority.compareTo(other.prioratizable.priority)
        } else
            if (prefix == PREFIX_DJ) -1 else 1
    }

    companion object {
        const val TYPE_DIFFICULTY = "project_difficulty"
        const val TYPE_CLASS = "project_class"
        const val TYPE_DURATION = "task_duration"

        const val DELIMITER = "__"
        private const val FOOTER_INDICATOR = "project_tag"

        const val PREFIX_YT = "yt_"
        const val PREFIX_DJ = "dj_"

        private val PREFIXES = setOf(PREFIX_DJ, PREFIX_YT)

        // Splits a known prefix off the value: (prefix, rest), or null if no prefix matches
        private fun splitPrefix(value: String): Pair<String, String>? {
            PREFIXES.forEach {
                if (value.startsWith(it)) {
                    return Pair(it, value.substring(it.length))
                }
            }
            return null
        }

        @JvmStatic
        fun fromParams(prefix: String, tagType: String, tagName: String): ProjectTag {
            // Unknown types fall back to OptionalTag, so unlike fromString this never returns
            // null.
            return when (tagType) {
                TYPE_DURATION -> TaskDurationTag(prefix, tagName)
                TYPE_CLASS -> ProjectClassTag(prefix, tagName)
                TYPE_DIFFICULTY -> ProjectDifficultyTag(prefix, tagName)
                else -> OptionalTag(prefix, tagType, tagName)
            }
        }

        // Expects "<prefix>project_tag__<type>__<x>__<name>" or "<prefix><type>__<x>__<name>"
        @JvmStatic
        fun fromString(value: String): ProjectTag? {
            val prefixAndVal = splitPrefix(value) ?: return null

            val prefix = prefixAndVal.first
            val rawTagType = prefixAndVal.second

            val parts = rawTagType.split(DELIMITER)
            // The footer form keeps parts[1] as the type and parts[3] as the name; parts[2] is
            // dropped.
            return if (parts[0] == FOOTER_INDICATOR) {
                if (parts.size == 4)
                    OptionalTag(prefix, parts[1], parts[3])
                else null
            } else {
                // E.g. "yt_project_class__snippet__field_task" splits into three parts and yields
                // ProjectClassTag("yt_", "field_task"); a wrong part count or an unknown type
                // gives null.
                if (parts.size == 3) {
                    when (parts[0]) {
                        TYPE_DURATION -> TaskDurationTag(prefix, parts[2])
                        TYPE_CLASS -> ProjectClassTag(prefix, parts[2])
                        TYPE_DIFFICULTY -> ProjectDifficultyTag(prefix, parts[2])
                        else -> null
                    }
                } else null
            }
        }
    }

    abstract val prioratizable: Prioratizable

    abstract fun isVisible(): Boolean
}
