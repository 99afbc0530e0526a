/*
 * Picks one translation out of a map keyed by locale tags. The public overloads turn Language.Code
 * keys into their names and all reach localizeStringMapInner. That method builds an ordered list
 * of wanted locales from the preferred tag, the app locales and the prioritized languages.
 * findClosestLocaleMatch walks the list, and the first tag whose language is in the map decides
 * the result. When nothing matches, the caller's default wins, and after that the value under the
 * smallest key.
 */
package com.yandex.dalveto.androidapp.localization

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.profile.domain.entities.Language
import com.yandex.dalveto.androidapp.utils.toStringMap
import java.util.Locale
import org.json.JSONObject

class ValuesLocalizatorImpl(private val localeProvider: LocaleProvider) : ValuesLocalizator {
    /**
     * Read once, when the object is built, so later changes in the provider are not seen here.
     */
    private val prioritizedLangs = localeProvider.supportedPrioritizedLocales

    /**
     * Groups the available tags by language and then by country. Any tag whose language and
     * country match an earlier one replaces it in the map.
     */
    private fun findClosestLocaleMatch(availableLocales: Set<String>, desiredLanguages: List<String>): String? {
        if (availableLocales.isEmpty()) {
            return null
        }

        val desiredLocales =
            desiredLanguages.asSequence()
                .map { ValuesLocalizatorImplKt.toLocale(it) }

        val localeMap = hashMapOf<String, HashMap<String, String>>()

        availableLocales.forEach { l ->
            val locale = ValuesLocalizatorImplKt.toLocale(l)

            val countryMap = localeMap.getOrPut(locale.language, { hashMapOf<String, String>() })
            countryMap[locale.country] = l
        }

        desiredLocales.forEach { desiredLocale ->
            // skip desired locales whose language is not available
            val countryMap = localeMap[desiredLocale.language] ?: return@forEach

            // This returns from the whole function, so later desired locales are never tried. For
            // example, if language en holds countries US and an empty one, a desired en-GB yields
            // the tag stored under the empty country.
            return when {
                // try to find the same country for desired locale
                countryMap.containsKey(desiredLocale.country) -> countryMap.getValue(desiredLocale.country)

                // try to find the same language without country
                countryMap.containsKey("") -> countryMap.getValue("")

                // take any country of the same language
                else -> countryMap.values.first()
            }
        }

        // Reached when no desired locale shares a language with the map, or when the desired list
        // is empty.
        return null
    }

    private fun localizeLanguageMapInner(
        map: Map<Language.Code, String>,
        preferredLocale: String? = null,
        defValue: String? = null,
        forTracking: Boolean = false,
    ): String {
        return localizeStringMapInner(
            map.entries.associate { it.key.name to it.value },
            preferredLocale,
            defValue,
            forTracking,
        )
    }

    private fun localizeStringMapInner(
        map: Map<String, String>,
        preferredLocale: String? = null,
        defValue: String? = null,
        forTracking: Boolean = false,
    ): String {
        // use only app supported languages
        val appLocales = localeProvider.locales.map { it.toLanguageTag() }

        // Runs before any matching. An empty map gives the default, or the literal placeholder
        // when there is no default.
        if (map.isEmpty()) return defValue ?: "<Not translated>"

        val desiredLocalesList =
            ArrayList<String>(appLocales.size + 1 + prioritizedLangs.size).apply {
                // add preferred locale if presented
                preferredLocale?.let { add(it) }

                // use all application locales if not for tracking
                if (!forTracking) {
                    // Tracking leaves out the device-driven app locales, so only the preferred tag
                    // and the prioritized languages guide the choice.
                    addAll(appLocales)
                }

                // use application's prioritized languages if no default value provided
                // or no other locales specified
                if (defValue == null || isEmpty()) {
                    // isEmpty is checked after the earlier adds. A tracking call with no preferred
                    // tag therefore always falls back to the prioritized languages, even when a
                    // default is given.
                    addAll(prioritizedLangs)
                }
            }

        val targetLocale = findClosestLocaleMatch(map.keys, desiredLocalesList)

        if (targetLocale == null && defValue != null) return defValue

        // The map is not empty here, so minOrNull is non-null. The key is compared as a string, so
        // "de" beats "en".
        return if (targetLocale == null) map.getValue(requireNotNull(map.keys.minOrNull())) else map.getValue(targetLocale)
    }

    /**
     * Uses no preferred tag and no default.
     */
    override fun localazieLanguageMap(map: Map<Language.Code, String>) = localizeLanguageMapInner(map)

    override fun localizeForTracking(map: Map<Language.Code, String>): String {
        return localizeLanguageMapInner(map, forTracking = true)
    }

    override fun localizeJson(json: JSONObject): String {
        return localizeStringMapInner(json.toStringMap())
    }

    override fun localizeJsonForTracking(json: JSONObject): String {
        return localizeStringMapInner(json.toStringMap(), forTracking = true)
    }

    override fun localazieLanguageMap(map: Map<Language.Code, String>, defValue: String?) =
        localizeLanguageMapInner(map, defValue = defValue)

    /**
     * Forwards to the three-argument overload with no default value.
     */
    override fun localazieLanguageMap(map: Map<Language.Code, String>, forLocale: Locale?) =
        localazieLanguageMap(map, forLocale, null)

    override fun localazieLanguageMap(map: Map<Language.Code, String>, forLocale: Locale?, defValue: String?) =
        localizeLanguageMapInner(map, forLocale?.toLanguageTag(), defValue)

    /**
     * Passes the code's name as the preferred tag, just as the map keys are converted.
     */
    override fun localazieLanguageMap(map: Map<Language.Code, String>, forInterfaceLang: Language.Code?) =
        localizeLanguageMapInner(map, forInterfaceLang?.name)

}
