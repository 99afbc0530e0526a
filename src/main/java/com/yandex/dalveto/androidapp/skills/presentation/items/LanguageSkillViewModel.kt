/*
 * Describes one language row in the skills list: the localized language, an optional attestation
 * record and an optional started assignment, and derives from them which parts of the row are
 * visible. The row's identity is the language id, and the require accessors throw
 * IllegalStateException on missing data, so callers should use them only where the matching
 * visibility flag holds.
 */
package com.yandex.dalveto.androidapp.skills.presentation.items

import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedTaskLanguage
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import java.util.Date

data class LanguageSkillViewModel(
    val language: LocalizedTaskLanguage,
    val attestableSkill: AttestableSkill?,
    val assignmentData: AssignmentData?,
    val name: String,
    val colorIndex: Int,
    val isSwipeEnabled: Boolean,
    val isProgressVisible: Boolean
) : AdapterItem {

    val id: LanguageId
        get() = language.languageId

    val code: String
        get() = id.value

    override fun areItemsTheSame(other: AdapterItem) = other is LanguageSkillViewModel && id == other.id

    fun requireRetryDate(): Date = checkNotNull(attestableSkill?.retryDate)
    fun requireStatus() = checkNotNull(attestableSkill?.status)
    fun requireAssignmentData() = checkNotNull(assignmentData)
    fun requireAttestableSkill() = checkNotNull(attestableSkill)

    /**
     * Codes longer than three characters show as an icon, so a five-character code gets the icon
     * and a two-character one gets text.
     */
    val isIconCodeVisible get() = code.length > 3

    val isTextCodeVisible get() = !isIconCodeVisible

    val isConfirmButtonVisible get() = AttestableSkill.Status.NOT_CONFIRMED == attestableSkill?.status && assignmentData == null

    val isRetryDateVisible get() = attestableSkill?.retryDate != null

    val isStatusVisible get() = attestableSkill != null && attestableSkill.status != AttestableSkill.Status.NOT_CONFIRMED

    val isNoTestVisible get() = attestableSkill == null

    val isResumeButtonVisible get() = assignmentData != null

}
