/*
 * Room table row that stores one local config, keyed by uid and holding its creation time, type,
 * key and value.
 */
package com.yandex.dalveto.androidapp.developer_options.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.yandex.dalveto.androidapp.developer_options.domain.entities.LocalConfig
import java.util.Date

/**
 * The key column is non-null, so the converter substitutes KEY_TEST_ID for configs without a key.
 */
@Entity(tableName = LocalConfigEntity.TABLE_NAME)
data class LocalConfigEntity(

        @PrimaryKey
        val uid: String,

        @ColumnInfo(name = "created_date_time")
        val createdDateTime: Date,

        @ColumnInfo(name = "type")
        val type: LocalConfig.Type,

        @ColumnInfo(name = "key")
        val key: String,

        @ColumnInfo(name = "value")
        val value: String
) {

        companion object {
                /**
                 * Must match the table name written literally in LocalConfigDao's queries.
                 */
                const val TABLE_NAME = "local_config"
        }
}
