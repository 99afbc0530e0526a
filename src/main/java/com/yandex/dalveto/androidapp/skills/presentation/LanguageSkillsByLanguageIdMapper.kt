/*
 * Indexes attestable skills of type LANGUAGE by the language id in their metadata and discards
 * every other type.
 */
package com.yandex.dalveto.androidapp.skills.presentation

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill

internal object LanguageSkillsByLanguageIdMapper : (List<AttestableSkill>) -> Map<LanguageId, AttestableSkill> {

    /**
     * The cast requires each LANGUAGE skill to carry language metadata; skills sharing a language
     * id keep the last one.
     */
    override fun invoke(skills: List<AttestableSkill>): Map<LanguageId, AttestableSkill> =
        skills.filter { skill -> skill.type == AttestableSkill.Type.LANGUAGE }
            .associateBy { skill -> (skill.metadata as AttestableSkill.Metadata.Language).languageId }

}
