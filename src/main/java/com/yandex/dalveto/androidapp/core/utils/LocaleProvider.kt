/*
 * Contract for reading and observing the default locale and locale list, plus fixed lists of
 * supported locale strings.
 */
package com.yandex.dalveto.androidapp.core.utils

import androidx.core.os.LocaleListCompat
import io.reactivex.Observable
import java.util.Locale

interface LocaleProvider {
    fun getLocale(): Locale
    fun localeUpdates(): Observable<Locale>
    fun localeListUpdates(): Observable<LocaleListCompat>
    val current: Locale
    val locales: List<Locale>
    val supportedPrioritizedLocales: List<String>
    val supportedLocalesWithCountries: Set<String>
}
