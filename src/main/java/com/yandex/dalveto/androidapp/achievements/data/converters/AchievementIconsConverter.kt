/*
 * Splits a backend icons array into per-language icon ids and one default id. Items are gathered
 * into a JSONObject keyed by language, which LocalizedStringConverter.deserialize turns into a
 * LocalizedString.
 */
package com.yandex.dalveto.androidapp.achievements.data.converters

import com.yandex.crowd.core.errors.ErrorType
import com.yandex.dalveto.androidapp.localization.data.LocalizedStringConverter
import json.optStringOrNull
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as ErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import reporting.ErrorReporter
import org.json.JSONArray
import org.json.JSONObject

object AchievementIconsConverter {

    // Icons with a "lang" go to the localizations, an icon without one is the default.
    fun convert(array: JSONArray): IconIds {
        return try {
            var defaultIconId: String? = null
            // Example: [{"lang":"en","iconId":"a"},{"iconId":"b"}] gives localizations built from
            // {"en":"a"} and default "b"; a repeated language, or a second item without one, keeps
            // the later id.
            val icons = JSONObject().apply {
                (0 until array.length()).forEach {
                    val item = array.getJSONObject(it)
                    val lang = item.optStringOrNull("lang")
                    val id = item.getString("iconId")
                    if (lang != null) {
                        put(lang, id)
                    } else {
                        defaultIconId = id
                    }
                }
            }
            IconIds(LocalizedStringConverter.deserialize(icons, false), defaultIconId)
        } catch (e: Exception) {
            // A non-object item or a missing "iconId" lands here, and the caller gets empty
            // localizations and a null default rather than an error, so the achievement itself
            // still converts.
            ErrorReporter.report(ErrorEvent(ErrorCode.ACHIEVEMENT_ICONS_CONVERTER_JSON_ERROR, ErrorType.JSON_ERROR, e))
            IconIds()
        }
    }
}
