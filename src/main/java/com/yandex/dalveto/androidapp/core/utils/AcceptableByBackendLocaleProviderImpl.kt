/*
 * Turns device locales into strings for the backend. A locale whose LANGUAGE_COUNTRY code is in
 * the provider's supported list becomes "LANG-COUNTRY"; any other locale is reduced to its
 * uppercased language. getDeviceLocales remembers its last input list and result, and converts
 * again only when the provider's list changes.
 */
package com.yandex.dalveto.androidapp.core.utils

import java.util.Locale

class AcceptableByBackendLocaleProviderImpl(
        private val localeProvider: LocaleProvider
) : AcceptableByBackendLocaleProvider {

    /**
     * This is read once at construction, so later changes to the provider's supported list are not
     * picked up.
     */
    private val langsWithCountry = localeProvider.supportedLocalesWithCountries

    /**
     * For Locale("en", "US") the code is "EN_US". If that code is supported the result is "EN-US";
     * otherwise it is "EN".
     */
    private fun toAcceptableByBackendLocale(locale: Locale): String {
        val localeCode = locale.localeCode
        return if (langsWithCountry.contains(localeCode)) {
            localeCodeToBackendLocale(localeCode)
        } else {
            locale.language.uppercase(Locale.ENGLISH)
        }
    }

    override fun getDeviceCurrentLocale(): String
        = toAcceptableByBackendLocale(localeProvider.current)

    /**
     * Volatile lets other threads see the newest cache. The input and output lists are swapped in
     * together as one object.
     */
    @Volatile
    private var deviceLocalesCache: BackendLocalesCache? = null

    override fun getDeviceLocales(): List<String>
        {
            val locales = localeProvider.locales
            // The stored result is returned only when the current locale list equals the one it
            // was computed from.
            deviceLocalesCache?.let { lastCache ->
                if (lastCache.isForKeys(locales)) {
                    return lastCache.backendLocales
                }

            }

            val backendLocales = localeProvider.locales.asSequence()
                    .map(::toAcceptableByBackendLocale)
                    .filterNotNull()
                    .toList()

            deviceLocalesCache = BackendLocalesCache(locales, backendLocales)

            return backendLocales
        }

}
