/*
 * Stored form of a skill, with localized names and timestamps, kept in the table named by
 * TABLE_NAME.
 */
package com.yandex.dalveto.androidapp.resources.skill.data

import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

data class SkillDataModel(
    val id: Long,
    val skillName: String?,
    val skillNamesMap: LocalizedString,
    val value: Int,
    val requesterNamesMap: LocalizedString,
    val lastModifiedTs: Long,
    val loadTs: Long
) {

    companion object {
        /**
         * The repository also watches this name for invalidation signals.
         */
        const val TABLE_NAME = "skills"
    }

}
