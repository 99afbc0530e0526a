package com.yandex.dalveto.androidapp.app.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One run of the personal data anonymizer: when its detection and blur started and ended, and how
 * many areas it blurred.
 */
@Entity(tableName = Statistics.TABLE_NAME)
data class Statistics(
    @PrimaryKey
    @ColumnInfo(name = "uid")
    val uid: String,
    @ColumnInfo(name = "creation_time")
    val creationTime: Long,
    @ColumnInfo(name = "detection_start_time")
    val detectionStartTime: Long,
    @ColumnInfo(name = "detection_end_time")
    val detectionEndTime: Long,
    @ColumnInfo(name = "blur_start_time")
    val blurStartTime: Long,
    @ColumnInfo(name = "blur_end_time")
    val blurEndTime: Long,
    @ColumnInfo(name = "rects_count")
    val rectsCount: Int,
) {
    companion object {
        const val TABLE_NAME = "personal_data_anonymizer_statistics"
    }
}
