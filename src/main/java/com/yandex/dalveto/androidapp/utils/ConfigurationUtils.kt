/*
 * Reads and writes a Configuration's locale across API levels, and reports landscape orientation
 * for a Configuration or for a Context's current one.
 */
package com.yandex.dalveto.androidapp.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import java.util.Locale

object ConfigurationUtils {
    @JvmStatic
    fun getLocale(configuration: Configuration): Locale {
        // From API 24 the first entry of the locale list is the primary locale; a null result
        // falls back to the JVM default.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales.get(0)
        } else {
            configuration.locale
        } ?: Locale.getDefault()
    }

    @JvmStatic
    fun setLocale(configuration: Configuration, locale: Locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
        } else {
            configuration.setLocale(locale)
        }
    }

    @JvmStatic
    fun isLandscape(configuration: Configuration): Boolean {
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean {
        return context.resources.configuration.let(::isLandscape)
    }
}
