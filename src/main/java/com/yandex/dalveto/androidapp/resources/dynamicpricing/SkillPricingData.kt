/*
 * Holds a skill's pricing identity: id, raw name, localized public name and skill value. It is
 * built from a JSONObject by fromJson and has no parcel support. equals and hashCode cover all
 * four fields.
 */
package com.yandex.dalveto.androidapp.resources.dynamicpricing

import json.JsonFieldReader
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import org.json.JSONObject

data class SkillPricingData(
        val skillId: Long,

        val skillName: String?,

        val skillPublicName: LocalizedString,

        val skillValue: Int // -1 -> no skill
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkillPricingData) return false

        if (skillId != other.skillId) return false
        if (skillName != other.skillName) return false
        if (skillPublicName != other.skillPublicName) return false
        if (skillValue != other.skillValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = skillId.hashCode()
        result = 31 * result + (skillName?.hashCode() ?: 0)
        result = 31 * result + skillPublicName.hashCode()
        result = 31 * result + skillValue
        return result
    }

    override fun toString(): String {
        return "SkillPricingData(skillId=$skillId, skillName=$skillName, " +
                "skillPublicName=$skillPublicName, skillValue=$skillValue)"
    }

    companion object {
        /**
         * Missing fields fall back to defaults: skillId becomes 0 through optLong, and skillValue
         * becomes NO_SKILL through optInt. skillPublicName is taken from the nested object, or
         * null when absent, and handed to LocalizedStringConverter.
         */
        fun fromJson(json: JSONObject): SkillPricingData {
            return SkillPricingData(
                    json.optLong("skillId"),
                    JsonFieldReader.readString(json, "skillName"),
                    LocalizedStringConverter.deserialize(json.optJSONObject("skillPublicName"), false),
                    json.optInt("skillValue", NO_SKILL)
            )
        }

        /**
         * Sentinel for skillValue meaning no skill value is set. It is the value fromJson uses
         * when the key is absent.
         */
        const val NO_SKILL = -1
    }
}
