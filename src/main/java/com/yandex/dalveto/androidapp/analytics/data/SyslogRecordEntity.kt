/*
 * Room entity for one row of the syslog table, used for both error and event records. The type
 * column tells the two kinds apart, and the columns that apply to only one kind are nullable.
 */
package com.yandex.dalveto.androidapp.analytics.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.yandex.dalveto.androidapp.ConnectionStatus
import java.util.Date

@Entity(tableName = SyslogRecordEntity.TABLE_NAME)
data class SyslogRecordEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "puid")
    val puid: Long?,
    @ColumnInfo(name = "created_date")
    val createdDateTime: Date,
    @ColumnInfo(name = "app_version")
    val appVersion: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "connection_status")
    val connectionStatus: ConnectionStatus,
    @ColumnInfo(name = "type")
    val type: Type,
    @ColumnInfo(name = "error_code")
    val errorCode: String?,
    @ColumnInfo(name = "system_message")
    val systemMessage: String?,
    @ColumnInfo(name = "request_id")
    val requestId: String?,
    @ColumnInfo(name = "params")
    val params: String?,
) {

    /**
     * serializedValue is the integer stored in the type column through SyslogRecordTypeConverter.
     * limit is how many of the newest rows of that type insertAndTruncate keeps.
     */
    enum class Type(val serializedValue: Int, val limit: Int) {
        ERROR(serializedValue = 1, limit = 20),
        EVENT(serializedValue = 2, limit = 100);

        companion object {
            /**
             * first throws NoSuchElementException for a stored value that matches no constant,
             * such as 3.
             */
            fun serializedValueOf(value: Int): Type =
                values().first { it.serializedValue == value }
        }
    }

    companion object {
        const val TABLE_NAME = "syslog"
    }

}
