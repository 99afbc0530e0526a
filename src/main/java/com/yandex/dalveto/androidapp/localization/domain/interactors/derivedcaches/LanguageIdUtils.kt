/*
 * Maps a locale list onto a given set of language ids. For each locale in priority order, the id
 * with the best match weight is appended, so the result keeps the locale order.
 */
package com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches

import androidx.core.os.LocaleListCompat
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId
import java.util.Locale

// Picks the id with the highest match weight for the locale; a weight of -1 means no match.
private fun findClosestLanguageId(ids: List<LanguageId>, locale: Locale): LanguageId? {
    var closestLanguageId: LanguageId? = null
    var closestLanguageIdWeight = -1

    for (languageId in ids) {
        val weight = languageId.matchWeight(locale)

        // The strict comparison keeps the earliest id in the list when weights tie.
        if (weight != -1 && closestLanguageIdWeight < weight) {
            closestLanguageIdWeight = weight
            closestLanguageId = languageId
        }
    }

    return closestLanguageId
}

fun findLanguageIdsIntersection(ids: List<LanguageId>, localeList: LocaleListCompat): List<LanguageId> {
    val languageIds = mutableListOf<LanguageId>()

    // A locale with no matching id adds nothing, and duplicates are kept when two locales pick the
    // same id.
    for (i in 0 until localeList.size()) {
        localeList.get(i)?.let { locale ->
            findClosestLanguageId(ids, locale)?.let {
                languageIds.add(it)
            }
        }
    }

    return languageIds
}
