/*
 * Serializes AttestableSkill.Metadata to a JSON string for storage and reads it back. It writes
 * the Type's persistence number under type and the serialized language id under lang. Null passes
 * through as null in both directions.
 */
package com.yandex.dalveto.androidapp.skills.data.persistence

import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import org.json.JSONObject

internal object AttestableSkillMetadataConverter {
    @JvmStatic
    fun convert(value: AttestableSkill.Metadata?): String? {
        value ?: return null

        val jsonObject = JSONObject()

        if (value is AttestableSkill.Metadata.Language) {
            jsonObject.putType(KEY_TYPE, AttestableSkill.Type.LANGUAGE)
            jsonObject.putLang(KEY_LANG, value.languageId)
        }

        return jsonObject.toString()
    }

    @JvmStatic
    fun convert(value: String?): AttestableSkill.Metadata? {
        value ?: return null

        val jsonObject = JSONObject(value)

        // The stored type number picks the Metadata subtype, so lang is read only for language
        // entries.
        return when (jsonObject.getType(KEY_TYPE)) {
            AttestableSkill.Type.LANGUAGE -> AttestableSkill.Metadata.Language(jsonObject.getLang(KEY_LANG))
        }
    }

    private const val KEY_TYPE = "type"

    private const val KEY_LANG = "lang"
}
