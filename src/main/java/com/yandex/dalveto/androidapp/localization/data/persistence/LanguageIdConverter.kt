/*
 * Lets Room store a LanguageId as its string value; reading passes the string back through
 * LanguageId's factory, which normalizes it again.
 */
package com.yandex.dalveto.androidapp.localization.data.persistence

import androidx.room.TypeConverter
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

object LanguageIdConverter {

    @TypeConverter
    @JvmStatic
    fun serialize(languageId: LanguageId): String = languageId.value

    @TypeConverter
    @JvmStatic
    fun deserialize(value: String): LanguageId = LanguageId(value)
}
