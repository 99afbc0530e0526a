/*
 * Holds a requester's id, localized name and trusted flag, and converts it to and from JSON text
 * and Android parcels. toJsonString and fromJson use the same three keys, with the name stored as
 * a nested object through LocalizedStringConverter. writeToParcel and Creator must keep the same
 * field order.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.tec

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LocalizedString
import com.yandex.dalveto.androidapp.utils.JSONUtils
import org.json.JSONObject

data class LightweightRequesterInfo(
    val id: String,
    val name: LocalizedString,
    val isTrusted: Boolean
) : Parcelable {

    fun toJsonString(): String {
        return JSONUtils.ObjectBuilder()
            .put(FIELD_ID, id)
            .put(FIELD_NAME, LocalizedStringConverter.serialize(name))
            .put(FIELD_TRUSTED, isTrusted)
            .build()
            .toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, then name, then the flag as 1 or 0, the order Creator reads them back in.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        name.writeToParcel(out, flags)
        out.writeInt(if (isTrusted) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LightweightRequesterInfo) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return isTrusted == other.isTrusted
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isTrusted.hashCode()
        return result
    }

    class Creator : Parcelable.Creator<LightweightRequesterInfo> {
        override fun createFromParcel(`in`: Parcel): LightweightRequesterInfo {
            return LightweightRequesterInfo(
                `in`.readString()!!,
                LocalizedString.CREATOR.createFromParcel(`in`),
                `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LightweightRequesterInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LightweightRequesterInfo> = Creator()

        private const val FIELD_ID = "id"
        private const val FIELD_NAME = "name"
        private const val FIELD_TRUSTED = "trusted"

        fun fromJsonString(json: String): LightweightRequesterInfo {
            return fromJson(JSONUtils.ObjectBuilder(json).build())
        }

        @JvmStatic
        fun fromJson(json: JSONObject?): LightweightRequesterInfo {
            // A null object gives a blank id, LocalizedString.EMPTY and false. A missing key gives
            // the opt default, such as false for trusted.
            return if (json == null) LightweightRequesterInfo("", LocalizedString.EMPTY, false) else LightweightRequesterInfo(
                json.optString(FIELD_ID),
                LocalizedStringConverter.deserialize(json.optJSONObject(FIELD_NAME), false),
                json.optBoolean(FIELD_TRUSTED)
            )

        }
    }
}
