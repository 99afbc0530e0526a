/*
 * Joins language id values with commas: two ids with values a and b give "a,b".
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors

import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId

fun List<LanguageId>.toGetParam() = joinToString(",") { it.value }
