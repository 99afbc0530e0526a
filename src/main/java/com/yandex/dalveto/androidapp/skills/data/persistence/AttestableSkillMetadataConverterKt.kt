/*
 * JSONObject helpers that store AttestableSkill.Type as its persistence number and LanguageId as
 * the string from LanguageIdConverter. The metadata converter uses them, so its reads and writes
 * share one encoding.
 */
@file:JvmName("AttestableSkillMetadataConverterKt")

package com.yandex.dalveto.androidapp.skills.data.persistence

import com.yandex.dalveto.androidapp.localization.data.persistence.LanguageIdConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.skills.domain.entities.AttestableSkill
import org.json.JSONObject

internal fun JSONObject.getType(key: String): AttestableSkill.Type {
    // getInt throws when the key is missing, and the type converter throws when no Type has that
    // number.
    return AttestableSkillTypeConverter.convert(getInt(key))
}

internal fun JSONObject.putType(key: String, value: AttestableSkill.Type): JSONObject {
    return put(key, AttestableSkillTypeConverter.convert(value))
}

internal fun JSONObject.getLang(key: String): LanguageId {
    return LanguageIdConverter.deserialize(getString(key))
}

internal fun JSONObject.putLang(key: String, value: LanguageId): JSONObject {
    return put(key, LanguageIdConverter.serialize(value))
}
