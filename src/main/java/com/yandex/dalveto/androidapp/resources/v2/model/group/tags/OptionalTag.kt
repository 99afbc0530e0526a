/*
 * Maps a tag's type and name pair to a known optional snippet label with a string resource. Pairs
 * with no matching entry resolve to UNSUPPORTED, which has no text and is reported as not visible.
 * Every entry has priority 0, so optional tags are not ordered among themselves by priority.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

import com.yandex.dalveto.androidapp.R

class OptionalTag(prefix: String, tagType: String, tagName: String) : ProjectTag(prefix, tagType, tagName) {
    override val prioratizable = OptionalTagType.tagFromTypeAndName(tagType, tagName)
    override fun isVisible() = prioratizable.tagTextRes != null

    /**
     * Some entries share a type and differ only by name; for example, both remaining-tasks entries
     * use "remaining_tasks_number".
     */
    enum class OptionalTagType(private val tagType: String?,
                               private val tagName: String?,
                               val tagTextRes: Int?) : Prioratizable {
        LOW_NUMBER_OF_TASKS("remaining_tasks_number", "remaining_tasks_low_number", R.string.remaining_tasks_number__snippet__remaining_tasks_low_number),
        HIGH_NUMBER_OF_TASKS("remaining_tasks_number", "remaining_tasks_high_number", R.string.remaining_tasks_number__snippet__remaining_tasks_high_number),

        RELATIVE_RANK("quality_relative_rank", "top_10_percent_quality", R.string.quality_relative_rank__snippet__top_10_percent_quality),

        NEW_PROJECT("project_lifetime", "new_project", R.string.project_lifetime__snippet__new_project),

        SELF_EMPLOYED("employment_type", "self_employed", R.string.employment_type__snippet__self_employed),

        NEW_REQUESTER("requester_type", "new_requester", R.string.requester_type__snippet__new_requester),
        EXPERIENCED_REQUESTER("requester_type", "experienced_requester", R.string.requester_type__snippet__experienced_requester),

        UNSUPPORTED(null, null, null);

        override val priority: Int
            get() = 0

        companion object {
            /**
             * Scans entries in declaration order and returns the first exact match on both fields.
             * UNSUPPORTED cannot match, because its fields are null while the arguments are
             * non-null.
             */
            fun tagFromTypeAndName(tagType: String, tagName: String): OptionalTagType {
                return OptionalTagType.values()
                        .firstOrNull { it.tagType == tagType && it.tagName == tagName }
                        ?: UNSUPPORTED
            }
        }
    }
}
