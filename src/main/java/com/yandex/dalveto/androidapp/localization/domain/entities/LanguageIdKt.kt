/*
 * Helpers for LanguageId: a prefix swap used during normalization, and JSONObject readers that
 * build a normalized LanguageId from a string field.
 */
@file:JvmName("LanguageIdKt")

package com.yandex.dalveto.androidapp.localization.domain.entities

import json.JsonFieldReader
import org.json.JSONObject

/**
 * The pattern is anchored with ^, so only a match at the start is replaced.
 */
internal fun String.replaceLanguageCode(oldCode: String, newCode: String) = replace("^$oldCode".toRegex(), newCode)

fun JSONObject.optLanguageId(name: String) =
    JsonFieldReader.readString(this, name)?.let { LanguageId(it) }

fun JSONObject.optLanguageId(name: String, defaultValue: LanguageId) =
    optLanguageId(name) ?: defaultValue
