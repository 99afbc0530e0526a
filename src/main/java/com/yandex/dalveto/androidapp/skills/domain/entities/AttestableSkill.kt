/*
 * Models a skill that can be attested, with its project, optional pool, score, retry date and
 * type-specific metadata; language is the only type and metadata kind defined. Each enum constant
 * pairs a string used for the network with an integer used for persistence. Status also ties each
 * state to a label, an icon and a color resource.
 */
package com.yandex.dalveto.androidapp.skills.domain.entities

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString

import java.util.Date

data class AttestableSkill(
        val type: Type,
        val status: Status,

        val projectId: Long,
        val poolId: Long?,

        val skillId: Long,
        val skillName: LocalizedString,
        val skillValue: Int?,

        val retryDate: Date?,
        val metadata: Metadata?
) {

    companion object {
        const val TABLE_NAME = "attestable_skills"
    }

    enum class Type(
            val networkValue: String,
            val persistenceValue: Int
    ) {
        LANGUAGE("LANGUAGE", 0)
    }

    enum class Status(
            val networkValue: String,
            val persistenceValue: Int,

            @StringRes val stringRes: Int,
            @DrawableRes val drawableRes: Int,
            @ColorRes val colorRes: Int
    ) {
        /**
         * Zero for all three resource ids means no label, icon or color, because Android never
         * assigns 0 as a resource id.
         */
        NOT_CONFIRMED("NOT_CONFIRMED", 0, 0, 0, 0),
        CONFIRMED("CONFIRMED", 1, R.string.attestable_skills_status_confirmed, R.drawable.ic_attestable_skill_status_confirmed, R.color.lime_dark),
        FAILED("FAILED", 2, R.string.attestable_skills_status_failed, R.drawable.ic_attestable_skill_status_failed, R.color.red_neutral)
    }

    interface Metadata {
        data class Language(val languageId: LanguageId) : Metadata
    }
}
