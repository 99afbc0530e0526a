/*
 * Parses the supported-languages response. The "priorities" array of language codes becomes
 * interface languages ordered by position. The "languages" array of objects becomes task languages
 * with code, native name, popularity order and text direction. If either array is absent or empty,
 * an error with LANGUAGES_MISSING_ERROR is thrown and no partial result is returned.
 */
package com.yandex.dalveto.androidapp.localization.data.network

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.localization.domain.entities.InterfaceLanguage
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import com.yandex.dalveto.androidapp.localization.domain.entities.SupportedLanguages
import com.yandex.dalveto.androidapp.localization.domain.entities.TaskLanguage
import com.yandex.dalveto.androidapp.network.APIRequest
import com.yandex.dalveto.androidapp.errors.exceptions.app.ApiRequestError as AssignmentErrorType
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import org.json.JSONArray
import org.json.JSONObject

object SupportedLanguagesParser : APIRequest.Parser<SupportedLanguages> {

    override fun parse(jsonString: String): SupportedLanguages {
        val jsonObject = JSONObject(jsonString)
        // Interface languages are parsed first, so a missing "priorities" array throws before
        // "languages" is examined.
        val interfaceLanguages = parseInterfaceLangauges(jsonObject.optJSONArray("priorities"))
        val taskLanguages = parseTaskLanguages(jsonObject.optJSONArray("languages"))
        return SupportedLanguages(interfaceLanguages, taskLanguages)
    }

    private fun parseInterfaceLangauges(jsObject: JSONArray?): List<InterfaceLanguage> {
        return jsObject?.takeIf {
            it.length() != 0
        }?.let { jsObject ->
            val interfaceLanguages = ArrayList<InterfaceLanguage>(jsObject.length())
            for (index in 0 until jsObject.length()) {
                val languageId = LanguageId(jsObject.getString(index))
                // The array position becomes the order. For example, ["en","ru"] gives en 0 and ru
                // 1.
                interfaceLanguages.add(InterfaceLanguage(languageId, index))
            }
            interfaceLanguages
        } ?: throw createLanguagesMissingError("Interface languages not found")
    }

    /**
     * Builds the error but does not throw it, so each caller throws it. The cause is null and the
     * message goes into errorBody.
     */
    private fun createLanguagesMissingError(message: String): Throwable {
        return ErrorEvent(
            AssignmentErrorType.PARSE_LANGUAGES_ERROR,
            ErrorCategory.LANGUAGES_MISSING_ERROR,
            null,
            errorBody = message
        )
    }

    private fun parseTaskLanguage(taskLanguageObj: JSONObject?, index: Int): TaskLanguage {
        // optJSONObject gives null for an entry that is not an object, and one such entry aborts
        // the whole list.
        taskLanguageObj ?: throw createLanguagesMissingError("Task language is null")
        // getString throws JSONException when "code" or "nativeName" is absent, which also aborts
        // the parse.
        val languageId = LanguageId(taskLanguageObj.getString("code"))
        return TaskLanguage(
            languageId,
            taskLanguageObj.getString("nativeName"),
            if (taskLanguageObj.optBoolean("popular", false)) {
                index
            } else {
                Int.MAX_VALUE
            },
            isRtl = taskLanguageObj.optBoolean("rtl", false)
        )
    }

    private fun parseTaskLanguages(jsObject: JSONArray?): List<TaskLanguage> {
        // Null and zero-length arrays are treated alike and both end in the missing-languages
        // error.
        return jsObject?.takeIf {
            it.length() != 0
        }?.let { jsObject ->
            val taskLanguages = ArrayList<TaskLanguage>(jsObject.length())
            for (index in 0 until jsObject.length()) {
                taskLanguages.add(parseTaskLanguage(jsObject.optJSONObject(index), index))
            }
            taskLanguages
        } ?: throw createLanguagesMissingError("Task languages not found")
    }
}
