/*
 * Holds the tags parsed for one project and gives quick access to them. fromJson turns each
 * experimentMeta key whose value is "1" into a tag through ProjectTag.fromString, and the
 * constructor then picks the first class, difficulty and duration tag and gathers the optional
 * ones. getOptionalTags arranges the optional tags by a caller-given order, keeping one per tag
 * type.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

import org.json.JSONException
import org.json.JSONObject

class ProjectTags(val tags: List<ProjectTag>) {

    /**
     * Each primary is the first tag of its type in list order, so later tags of the same type are
     * ignored.
     */
    val primaryClassTag: ProjectClassTag? = findPrimary()
    val primaryDifficultyTag: ProjectDifficultyTag? = findPrimary()
    val primaryDurationTag: TaskDurationTag? = findPrimary()
    val optionalTags: List<OptionalTag> = tags.filterIsInstance<OptionalTag>()

    private inline fun <reified T : ProjectTag> findPrimary(): T? =
        tags.asSequence().filterIsInstance<T>().firstOrNull()

    fun containsAnyTags(): Boolean = tags.isNotEmpty()

    fun withTag(tagToAdd: ProjectTag): ProjectTags {
        // contains uses equals, so a new instance of a class without its own equals, such as
        // ProjectDifficultyTag, is appended even if a matching tag exists.
        val tags = if (tags.contains(tagToAdd)) tags else tags + tagToAdd
        return ProjectTags(tags)
    }

    fun getOptionalTags(tagOrder: List<String>): List<OptionalTag> {
        val tagsToConsider = optionalTags.toMutableList()
        val result = mutableListOf<OptionalTag>()

        tagOrder.forEach { tagString ->
            val orderItem = OrderItem.fromString(tagString) ?: return@forEach

            val optionalTag =
                tagsToConsider.find { it.tagType == orderItem.type && it.tagName == orderItem.name }
            if (optionalTag != null) {
                val existingTagWithSameType =
                    result.find { it.tagType == optionalTag.tagType }


                when {
                    existingTagWithSameType != null -> {
                        // Keeps one tag per type: the later match replaces the earlier only if the
                        // earlier compares greater, and it then moves to the end of the result.
                        if (existingTagWithSameType > optionalTag) {
                            result.remove(existingTagWithSameType)
                            result.add(optionalTag)
                        }
                    }

                    else -> {
                        result.add(optionalTag)
                    }
                }
            }

        }
        return result
    }

    companion object {
        private const val FIELD_EXPERIMENT_META = "experimentMeta"
        private const val TAG_EXISTS = "1"
        const val FIELD_TASK_KEY = "yt_project_class__snippet__field_task"

        @JvmField
        val EMPTY = ProjectTags(listOf())

        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(
            json: JSONObject?,
            mapTask: Boolean,
            isTraining: Boolean
        ): ProjectTags {
            val experimentMeta =
                json?.optJSONObject(FIELD_EXPERIMENT_META) ?: JSONObject()
            // Map tasks always get the field-task class tag unless the key is already present.
            if (mapTask && !experimentMeta.has(FIELD_TASK_KEY))
                experimentMeta.put(FIELD_TASK_KEY, TAG_EXISTS)

            val tags = mutableListOf<ProjectTag>()
            experimentMeta.keys().forEach { key ->
                val string = experimentMeta.optString(key)
                if (string == TAG_EXISTS) {
                    val tag = ProjectTag.fromString(key)
                    // Training projects drop duration tags.
                    if (tag != null && (!isTraining || tag !is TaskDurationTag)) {
                        tags.add(tag)
                    }
                }
            }
            // No tags returns the shared EMPTY instance.
            return if (tags.isNotEmpty()) ProjectTags(tags) else EMPTY
        }
    }
}
