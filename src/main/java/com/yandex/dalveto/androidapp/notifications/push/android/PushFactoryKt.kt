/*
 * Turns a push field's raw text into a JSONObject, reporting malformed input and returning null
 * instead of throwing.
 */
@file:JvmName("PushFactoryKt")

package com.yandex.dalveto.androidapp.notifications.push.android

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import org.json.JSONException
import org.json.JSONObject
import reporting.ErrorReporter

/**
 * Malformed JSON gives null instead of an exception; the JSONException goes to ErrorReporter
 * first.
 */
internal fun String.toJSONObjectOrNull(): JSONObject? =
    try {
        // The JSONObject constructor throws JSONException when the text is not a JSON object, such
        // as an array or broken text.
        JSONObject(this)
    } catch (e: JSONException) {
        ErrorReporter.report(ErrorEvent(SandboxErrorCode.PUSH_FACTORY_JSON_ERROR, ErrorCategory.JSON_ERROR, e))
        // Null makes bad JSON look like an absent field to PushFactory, so requireNotNull rejects
        // it where the field is required.
        null
    }
