/*
 * Room type converters that map SyslogRecordEntity.Type to and from its stored integer, so EVENT
 * becomes 2 and 2 becomes EVENT.
 */
package com.yandex.dalveto.androidapp.analytics.data

import androidx.room.TypeConverter

object SyslogRecordTypeConverter {

    @TypeConverter
    @JvmStatic
    fun convertToDomainModel(type: Int) = SyslogRecordEntity.Type.serializedValueOf(type)

    @TypeConverter
    @JvmStatic
    fun convertToDataModel(type: SyslogRecordEntity.Type) = type.serializedValue

}
