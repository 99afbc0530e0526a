/*
 * Room row holding verification info as a type string plus a JSONObject payload. The id defaults
 * to STABLE_ID, the only id the repository reads.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.json.JSONObject

@Entity(tableName = VerificationInfoEntity.TABLE_NAME)
data class VerificationInfoEntity(

    @PrimaryKey
    val id: Long = STABLE_ID,

    val type: String,

    val metadata: JSONObject,
) {

    companion object {

        const val TABLE_NAME = "verification_info"

        const val STABLE_ID = 1L
    }
}
