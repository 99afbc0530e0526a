/*
 * Holds what is remembered about one login, keyed by puid, and combines two records of the same
 * account. This record's fields take priority, the other record fills only the nulls, and the
 * auth-type arrays are united without duplicates.
 */
package com.yandex.dalveto.androidapp.auth.migration

import org.json.JSONArray

data class LoginMetadata(
    val puid: String,
    val loginTimestamp: Long,
    val authTypes: JSONArray? = null,
    val displayName: String? = null,
    val maskedPhone: String? = null,
    val email: String? = null
) {

    // Appends to this array the elements of [source] that are not in [set] yet.
    private fun JSONArray.copyUniqueTo(source: JSONArray, set: MutableSet<Any>) {
        for (i in 0 until source.length()) {
            val obj = source.opt(i)
            // The set is shared across both source arrays, so an element already copied from the
            // first array is skipped when it appears again in the second.
            if (set.add(obj)) {
                put(obj)
            }
        }
    }

    private fun JSONArray?.mergeJsonArrays(another: JSONArray?): JSONArray? {
        return when {
            // An empty or null side is not copied: the other array instance is returned as is, and
            // it may itself be null.
            this == null || length() == 0 -> another
            another == null || another.length() == 0 -> this
            else -> {
                val set = mutableSetOf<Any>()
                // The order is this array's elements first, then the new ones from another. For
                // example, [a, b] merged with [b, c] gives [a, b, c].
                JSONArray().apply {
                    copyUniqueTo(this@mergeJsonArrays, set)
                    copyUniqueTo(another, set)
                }
            }
        }
    }

    // Values of this instance win; missing ones are taken from [other], auth types are united.
    fun merge(other: LoginMetadata?): LoginMetadata = other?.let {
        // copy keeps this instance's puid and loginTimestamp; other's values for them are ignored.
        copy(
            authTypes = authTypes.mergeJsonArrays(it.authTypes),
            displayName = mergeStrings(displayName, it.displayName),
            maskedPhone = mergeStrings(maskedPhone, it.maskedPhone),
            email = mergeStrings(email, it.email)
        )
    } ?: this

    /**
     * Only null falls back to second; a non-null first value is kept even if it is blank.
     */
    private fun mergeStrings(first: String?, second: String?): String? = first ?: second
}
