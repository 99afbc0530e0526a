/*
 * Maps AttestableSkill.Type to and from its persistence number for storage.
 */
package com.yandex.dalveto.androidapp.skills.data.persistence

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill

internal object AttestableSkillTypeConverter {
    @JvmStatic
    fun convert(value: AttestableSkill.Type): Int {
        return value.persistenceValue
    }

    @JvmStatic
    fun convert(value: Int): AttestableSkill.Type {
        // A number matching no Type throws NoSuchElementException from first.
        return AttestableSkill.Type.values().first { it.persistenceValue == value }
    }
}
