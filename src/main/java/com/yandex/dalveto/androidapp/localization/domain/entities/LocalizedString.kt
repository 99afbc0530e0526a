/*
 * Wraps a JSONObject that maps language-tag keys to text and parcels it through JsonParcelHelper.
 * Equality compares key-value pairs, while the hash uses only the keys, so equal objects hash
 * alike.
 */
package com.yandex.dalveto.androidapp.localization.domain.entities

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldReader
import com.yandex.dalveto.androidapp.utils.JsonParcelHelper
import com.yandex.dalveto.androidapp.utils.isEmpty
import com.yandex.dalveto.androidapp.utils.isNotEmpty
import org.json.JSONObject

data class LocalizedString(private val jsonObject: JSONObject) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        JsonParcelHelper.write(jsonObject, dest, flags)
    }

    override fun hashCode(): Int {
        // Keys are sorted as LanguageIds first, so the hash does not depend on the JSON key order;
        // keys [ru, en] fold to hash(EN)*31 + hash(RU).
        return languageIds().sorted().fold(0) { hashCode, languageId ->
            hashCode * 31 + languageId.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalizedString

        // Equal sizes plus matching values for every key of this object mean both hold the same
        // pairs; opt returns null for a key the other object lacks, so that key fails the check.
        if (jsonObject.length() != other.jsonObject.length()) {
            return false
        }

        for (key in jsonObject.keys()) {
            if (jsonObject.opt(key) != other.jsonObject.opt(key)) return false
        }

        return true
    }

    val isEmpty: Boolean
        get() = jsonObject.isEmpty()

    val isNotEmpty: Boolean
        get() = jsonObject.isNotEmpty()

    /**
     * Returns the value stored under the alphabetically first language key, or null when there is none.
     */
    fun alphabeticalFirstOrNull(): String? =
            jsonObject.keys()
                    .asSequence()
                    .sorted()
                    .firstOrNull()
                    ?.let { jsonObject.getString(it) }

    fun languageIds(): Set<LanguageId> =
            jsonObject.keys()
                    .asSequence()
                    .map { LanguageId(it) }
                    .toSet()

    operator fun get(languageId: LanguageId): String? {
        // The lookup key is the normalized value, so a JSON key stored as en is not found for
        // LanguageId("en"), whose value is EN.
        return JsonFieldReader.readString(jsonObject, languageId.value)
    }

    /**
     * Unlike get, org.json's getString throws JSONException when the key is missing.
     */
    fun getValue(languageId: LanguageId): String {
        return jsonObject.getString(languageId.value)
    }

    fun toJsonString(): String = jsonObject.toString()

    companion object {
        val EMPTY = LocalizedString(JSONObject())

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalizedString> {
            override fun createFromParcel(parcel: Parcel) =
                LocalizedString(JsonParcelHelper.read(parcel))

            override fun newArray(size: Int): Array<LocalizedString?> = arrayOfNulls(size)
        }
    }

}
