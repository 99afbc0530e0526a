/*
 * Maps AttestableSkill.Status to and from its persistence number for storage.
 */
package com.yandex.dalveto.androidapp.skills.data.persistence

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill

internal object AttestableSkillStatusConverter {
    @JvmStatic
    fun convert(value: AttestableSkill.Status): Int {
        return value.persistenceValue
    }

    @JvmStatic
    fun convert(value: Int): AttestableSkill.Status {
        // A number matching no Status throws NoSuchElementException from first.
        return AttestableSkill.Status.values().first { it.persistenceValue == value }
    }
}
