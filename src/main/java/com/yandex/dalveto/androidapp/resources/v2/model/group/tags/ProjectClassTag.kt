/*
 * Models project-class tags, whose type is always "project_class", and resolves each tag's name
 * into a TagClass that supplies icon, text, priority and visibility. Names with no matching
 * network value fall back to OTHER, which is hidden. TagClass carries separate string keys for
 * network, selection context, persistence and tracking, and each key has its own lookup.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group.tags

import com.yandex.dalveto.androidapp.R

class ProjectClassTag(prefix: String, tagName: String) : ProjectTag(prefix, "project_class", tagName) {
    override val prioratizable = TagClass.ofNetworkValue(tagName)
    override fun isVisible(): Boolean
        = prioratizable.isVisible

    companion object {
        /**
         * Because of the cast, companion initialization throws unless ProjectTag.fromString
         * returns a ProjectClassTag for this string.
         */
        val FIELD_TASK_TAG = ProjectTag.fromString("yt_project_class__snippet__field_task") as ProjectClassTag
    }

    /**
     * Selection, persistence and tracking values default down a chain. FIELD_TASK declares network
     * "field_task" and selection "fieldTask", so its persistence and tracking values are also
     * "fieldTask", while ATTESTATION uses "attestation" for all four. OTHER has no network value
     * and uses "unclassified" for the rest.
     */
    enum class TagClass(
            override val priority: Int,
            val networkValue: String?,
            val selectionContextValue: String = networkValue ?: "",
            val persistenceValue: String = selectionContextValue,
            val trackingValue: String = selectionContextValue,
            val iconRes: Int,
            val textRes: Int,
            val isVisible: Boolean = true
    ) : Prioratizable {
        ATTESTATION(0, "attestation", iconRes = R.drawable.tag_class_attestation, textRes = R.string.snippet_category__attestation),
        FIELD_TASK(1, "field_task", "fieldTask", iconRes = R.drawable.tag_class_field_task, textRes = R.string.snippet_category__field_task),
        SEGMENTATION(2, "segmentaion", iconRes = R.drawable.tag_class_segmentaion, textRes = R.string.snippet_category__segmentation),
        AUDIO(3, "audio", iconRes = R.drawable.tag_class_audio, textRes = R.string.snippet_category__audio),
        TEXT_SEGMENTATION(4, "text_segmentation", "textSegmentation", iconRes = R.drawable.tag_class_text_segmentation, textRes = R.string.snippet_category__text_segmentation),
        SBS(5, "sbs", "sideBySide", iconRes = R.drawable.tag_class_compare, textRes = R.string.snippet_category__sbs),
        QUESTIONNAIRE(6, "questionnaire", iconRes = R.drawable.tag_class_survey, textRes = R.string.snippet_category__questionnaire),
        MODERATION(7, "moderation", iconRes = R.drawable.tag_class_moderation, textRes = R.string.snippet_category__moderation),
        RELEVANCE(8, "relevance", iconRes = R.drawable.tag_class_relevance, textRes = R.string.snippet_category__relevance),
        CLASSIFICATION(9, "classification", iconRes = R.drawable.tag_class_classification, textRes = R.string.snippet_category__classification),
        WEB_SEARCHING(10, "web_searching", "webSearching", iconRes = R.drawable.tag_class_web_searching, textRes = R.string.snippet_category__web_searching),
        USER_CONTENT(11, "user_content", "userContent", iconRes = R.drawable.tag_class_user_content, textRes = R.string.snippet_category__user_content),
        OTHER(12, null, "unclassified", iconRes = R.drawable.tag_class_other, textRes = R.string.snippet_category__other, isVisible = false);

        /**
         * For each entry that has a network value, building a tag from that value and resolving it
         * again through ofNetworkValue yields the same entry.
         */
        fun toProjectClassTag(prefix: String): ProjectClassTag {
            return ProjectClassTag(prefix, networkValue ?: "")
        }

        companion object {
            fun ofNetworkValue(value: String): TagClass {
                return TagClass.values()
                        .firstOrNull { it.networkValue == value } ?: OTHER
            }

            /**
             * Unlike ofNetworkValue, these lookups return null on no match instead of OTHER; OTHER
             * itself is found through "unclassified".
             */
            fun ofPersistenceValueOrNull(value: String): TagClass? {
                return TagClass.values()
                        .firstOrNull { it.persistenceValue == value }
            }

            fun ofSelectionContextValueOrNull(value: String): TagClass? {
                return TagClass.values()
                        .firstOrNull { it.selectionContextValue == value }
            }
        }
    }
}
