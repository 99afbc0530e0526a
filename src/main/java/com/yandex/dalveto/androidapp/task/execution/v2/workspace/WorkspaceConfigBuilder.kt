/*
 * Assembles the JSON object that configures the task workspace: an "options" block built from the
 * app environment, the current task language and localized field messages, placed beside
 * caller-supplied specs. Only build is public; it calls buildOptions and nests the caller's config
 * inside options rather than at the top level. The language and strings are read again on every
 * call, so each result reflects the settings at that moment and nothing is cached between calls.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import org.json.JSONObject

class WorkspaceConfigBuilder(
    private val envVariables: AppEnv,
    private val languagesInteractor: LanguagesInteractor,
    private val stringsProvider: StringsProvider
) {

    /**
     * Both origin keys receive the same backendUrl, and the language id is lowercased, so an id of
     * "EN" is sent as "en". The mode flag is fixed to false and the agent to "ANDROID". The
     * translations object maps each field-validation and upload key to a string resolved through
     * stringsProvider, so the keys and their resources must stay paired one to one.
     */
    private fun buildOptions(
        readOnly: Boolean,
        poolId: Long,
        config: JSONObject
    ): JSONObject =
        jsonObjectOf(
            "origin" to envVariables.backendUrl,
            "apiOrigin" to envVariables.backendUrl,
            "poolId" to poolId,
            "language" to languagesInteractor.currentTaskLanguageId.value.lowercase(),
            "isReadOnly" to readOnly,
            "isReviewMode" to false,
            "agent" to "ANDROID",
            "translations" to
                jsonObjectOf(
                    "field:error:REQUIRED" to stringsProvider.getString(R.string.field__error_REQUIRED),
                    "field:error:NOT_ALLOWED" to stringsProvider.getString(R.string.field__error_NOT_ALLOWED),
                    "field:error:NOT_BOOLEAN" to stringsProvider.getString(R.string.field__error_NOT_BOOLEAN),
                    "field:error:NOT_FLOAT" to stringsProvider.getString(R.string.field__error_NOT_FLOAT),
                    "field:error:NOT_INTEGER" to stringsProvider.getString(R.string.field__error_NOT_INTEGER),
                    "field:error:TOO_SMALL" to stringsProvider.getString(R.string.field__error_TOO_SMALL),
                    "field:error:TOO_BIG" to stringsProvider.getString(R.string.field__error_TOO_BIG),
                    "field:error:TOO_SHORT" to stringsProvider.getString(R.string.field__error_TOO_SHORT),
                    "field:error:TOO_LONG" to stringsProvider.getString(R.string.field__error_TOO_LONG),
                    "field:error:PATTERN_NO_MATCH" to
                        stringsProvider.getString(R.string.field__error_PATTERN_NO_MATCH),
                    "field:error:INVALID_URL" to stringsProvider.getString(R.string.field__error_INVALID_URL),
                    "field:error:ARRAY_SIZE_LESS_THAN_MIN" to
                        stringsProvider.getString(R.string.field__error_ARRAY_SIZE_LESS_THAN_MIN),
                    "field:error:ARRAY_SIZE_GREATER_THAN_MAX" to
                        stringsProvider.getString(R.string.field__error_ARRAY_SIZE_GREATER_THAN_MAX),
                    "field:btn:clckd:required" to stringsProvider.getString(R.string.field_btn_clckd_required),
                    "file:upload" to stringsProvider.getString(R.string.file_upload)
                ),
            "config" to config
        )

    /**
     * The result has exactly two top-level keys: "options", which also carries config, and
     * "specs", which is passed through unchanged.
     */
    fun build(
        readOnly: Boolean,
        poolId: Long,
        specs: JSONObject,
        config: JSONObject
    ): JSONObject =
        jsonObjectOf(
            "options" to buildOptions(readOnly, poolId, config),
            "specs" to specs
        )
}
