/*
 * Helpers that build uppercase LANGUAGE_COUNTRY codes from locales and convert them to hyphenated
 * backend form.
 */
@file:JvmName("AcceptableByBackendLocaleProviderImplKt")

package com.yandex.dalveto.androidapp.core.utils

import java.util.Locale

/**
 * When a locale has no country, Locale.country is empty, so French with no country gives "FR_".
 */
internal val Locale.localeCode: String
    get() = StringBuilder()
            .append(language.uppercase(Locale.ENGLISH))
            .append("_")
            .append(country.uppercase(Locale.ENGLISH))
            .toString()

/**
 * This replaces every underscore, so "EN_US" becomes "EN-US".
 */
internal fun localeCodeToBackendLocale(localeCode: String): String = localeCode.replace('_', '-')
