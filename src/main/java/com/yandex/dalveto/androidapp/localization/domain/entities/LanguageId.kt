/*
 * Holds a language tag in one normalized form, upper case with dash separators, so tags from
 * locales, JSON, parcels and the database compare equal. The public factory normalizes every
 * string it receives. matchWeight scores how closely a Locale fits the tag, and
 * areLanguageCodesTheSame compares only the part before the first dash.
 */
package com.yandex.dalveto.androidapp.localization.domain.entities

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class LanguageId private constructor(val value: String) : Parcelable, Comparable<LanguageId> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    /**
     * Return a weight of a language code matching.
     *
     * [LANGUAGE_SCRIPT_COUNTRY_MATCH_WEIGHT] - language, script and country matching
     * [LANGUAGE_COUNTRY_MATCH_WEIGHT] - language and country matching
     * [LANGUAGE_SCRIPT_MATCH_WEIGHT] - language and script matching
     * [LANGUAGE_MATCH_WEIGHT] - language matching
     * [NO_MATCH_WEIGHT] - no matching
     *
     * @param locale Android locale
     */
    fun matchWeight(locale: Locale): Int {
        // Joins the locale's language and each given part with a dash, empty parts included, then
        // normalizes; for en_US with no script, the parts (script, country) give EN--US and
        // (country) alone gives EN-US.
        fun extractPattern(locale: Locale, vararg codeParts: String): String {
            return codeParts.fold(locale.language, { acc, code ->
                acc + "$NORMALIZED_SEPARATOR$code"
            }).normalize()
        }

        val weights = listOf(
                LANGUAGE_SCRIPT_COUNTRY_MATCH_WEIGHT to extractPattern(locale, locale.script, locale.country),
                LANGUAGE_COUNTRY_MATCH_WEIGHT to extractPattern(locale, locale.country),
                LANGUAGE_SCRIPT_MATCH_WEIGHT to extractPattern(locale, locale.script),
                LANGUAGE_MATCH_WEIGHT to extractPattern(locale)
        )

        // Patterns are listed from heaviest to lightest, so the first match is the best one; a
        // LanguageId of EN-US checked against locale en_US first matches the second pattern and
        // returns 2.
        return weights.firstOrNull {
            value == it.second
        }?.first ?: NO_MATCH_WEIGHT
    }

    override fun compareTo(other: LanguageId): Int {
        return compareValues(value, other.value)
    }

    /**
     * Check whether language codes are the same, e.g. "EN-US" and "en-AU" are treated as the same.
     */
    fun areLanguageCodesTheSame(other: LanguageId) =
            value.extractLanguageCode() == other.value.extractLanguageCode()

    companion object {
        private const val SIGN_MINUS = "−"
        private const val EN_DASH = "–"
        private const val EM_DASH = "—"
        private const val LOW_LINE = "_"
        const val NORMALIZED_SEPARATOR = "-"
        const val NO_MATCH_WEIGHT = -1
        private const val LANGUAGE_SCRIPT_COUNTRY_MATCH_WEIGHT = 3
        private const val LANGUAGE_COUNTRY_MATCH_WEIGHT = 2
        private const val LANGUAGE_SCRIPT_MATCH_WEIGHT = 1
        private const val LANGUAGE_MATCH_WEIGHT = 0

        // Uppercasing happens before the deprecated-code swaps, so lower-case input such as iw_IL
        // still becomes HE-IL.
        private fun String.normalize(): String {
            return replace("[$SIGN_MINUS$EN_DASH$EM_DASH$LOW_LINE]".toRegex(), NORMALIZED_SEPARATOR)
                    .uppercase(Locale.ENGLISH)
                    // There are deprecated ISO-639-1 codes that might still appear and they should be handled:
                    .replaceLanguageCode(oldCode = "IN", newCode = "ID")
                    .replaceLanguageCode(oldCode = "IW", newCode = "HE")
                    .replaceLanguageCode(oldCode = "JI", newCode = "YI")
        }

        // Public factory: code outside this class builds a LanguageId through this function and so
        // gets the normalized form.
        operator fun invoke(value: String): LanguageId {
            return LanguageId(value.normalize())
        }

        @JvmField
        val UNKNOWN: LanguageId = LanguageId("")

        @JvmField
        val ENGLISH: LanguageId = LanguageId("EN")

        // Takes the text before the first dash, or the whole string if there is no dash; EN-AU
        // gives EN.
        private fun String.extractLanguageCode() = split(NORMALIZED_SEPARATOR, limit = 2).first()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LanguageId> {
            // readString()!! throws if the parcel holds a null string.
            override fun createFromParcel(parcel: Parcel): LanguageId = LanguageId(parcel.readString()!!)

            override fun newArray(size: Int): Array<LanguageId?> = arrayOfNulls(size)
        }
    }
}
