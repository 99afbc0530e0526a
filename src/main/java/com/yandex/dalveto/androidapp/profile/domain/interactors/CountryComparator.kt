package com.yandex.dalveto.androidapp.profile.domain.interactors

import com.yandex.dalveto.androidapp.profile.domain.entities.Country

/**
 * Puts countries whose name equals the query (ignoring case) first,
 * the rest are sorted by name.
 */
class CountryComparator(
    private val query: String
) : Comparator<Country> {

    override fun compare(lhs: Country?, rhs: Country?): Int {
        return when {
            // A country whose name equals the query ranks before one that does not. A null country
            // or name never counts as a match.
            lhs
                ?.name
                ?.equals(query, ignoreCase = true) == true && rhs
                ?.name
                ?.equals(query, ignoreCase = true) != true -> -1
            // Ties fall through to a case-sensitive name order, in which null names sort first.
            // For "guinea": Guinea, Equatorial Guinea, Guinea-Bissau, Papua New Guinea.
            lhs
                ?.name
                ?.equals(query, ignoreCase = true) != true && rhs
                ?.name
                ?.equals(query, ignoreCase = true) == true -> 1
            else -> compareValues(lhs?.name, rhs?.name)
        }
    }
}
