/*
 * Models a bank entry with a required alias and an optional name and icon URL, and converts it to
 * and from JSON and Parcel. fromString parses JSON array text, and fromJson turns each element
 * into a bank, so entries without an alias are dropped instead of failing the whole list. toJson
 * and toJsonArray write the same keys that fromJson reads. The Parcel write and read must keep the
 * order alias, name, iconUrl.
 */
package com.yandex.dalveto.androidapp.money.accounts.sbp

import android.os.Parcel
import android.os.Parcelable
import json.optStringOrNull
import com.yandex.dalveto.androidapp.utils.toJSONObjectSequence
import org.json.JSONArray
import org.json.JSONObject

data class AvailableBank(
    val alias: String,
    val name: String?,
    val iconUrl: String?
) : Parcelable {

    /**
     * Falls back to alias when name is null, so the result is never null.
     */
    val humanReadableString: String
        get() = name ?: alias

    fun toJson(): JSONObject {
        val res = JSONObject()
        res.put(ALIAS_FIELD, alias)
        // Null fields are left out of the object rather than written as JSON null.
        if (name != null) {
            res.put(NAME_FIELD, name)
        }
        if (iconUrl != null) {
            res.put(ICON_URL_FIELD, iconUrl)
        }
        return res
    }

    /**
     * Gives JSON text instead of the default data-class form.
     */
    override fun toString(): String = toJson().toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alias)
        out.writeString(name)
        out.writeString(iconUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AvailableBank> = object : Parcelable.Creator<AvailableBank> {
            override fun createFromParcel(`in`: Parcel): AvailableBank {
                // Reads in the order writeToParcel wrote. alias was written from a non-null
                // property, so the !! holds for parcels written by writeToParcel.
                return AvailableBank(
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<AvailableBank?> {
                return arrayOfNulls(size)
            }
        }

        private fun fromJsonArray(obj: JSONArray): List<AvailableBank> =
            obj
                .toJSONObjectSequence()
                .map { fromJson(it) }
                .filterNotNull()
                .toList()


        fun fromString(string: String): List<AvailableBank>? {
            val array = try {
                JSONArray(string)
            } catch (e: Exception) {
                return null
            }
            return AvailableBank.fromJsonArray(array)
        }

        fun fromJson(obj: JSONObject): AvailableBank? {
            return try {
                val alias = obj.getString(ALIAS_FIELD)
                val name = obj.optStringOrNull(NAME_FIELD)
                val iconUrl = obj.optStringOrNull(ICON_URL_FIELD)
                AvailableBank(alias, name, iconUrl)
            } catch (e: Exception) {
                null
            }
        }

        private const val ALIAS_FIELD = "alias"
        private const val NAME_FIELD = "name"
        private const val ICON_URL_FIELD = "iconUrl"

        fun toJsonArray(banks: List<AvailableBank>): JSONArray {
            val jsonArray = JSONArray()
            banks.forEach { jsonArray.put(it.toJson()) }
            return jsonArray
        }
    }
}
