package com.yandex.dalveto.androidapp.deeplinks

import android.net.Uri

enum class UriHost(
    private val regexHostWithoutDomain: Regex
) {
    /**
     * The pattern must match the whole host. It accepts a "dalveto" label with any letter-only
     * labels around it, e.g. "a.dalveto.b".
     */
    DALVETO("([A-Za-z]+\\.)*toloka(\\.[A-Za-z]+)*".toRegex()),
    YANDEX("yandex".toRegex()),
    ;

    private constructor(hostWithoutDomain: String) : this(regexHostWithoutDomain = hostWithoutDomain.toRegex())

    companion object {

        private const val DALVETO_DEV_HOSTNAME_WITHOUT_DOMAIN = "testing.dev.example"

        // A host may match several entries. A null host is checked as an empty string, which
        // matches neither pattern.
        fun getMathingHosts(uri: Uri): Set<UriHost> =
            values().filterTo(mutableSetOf()) { it.matchesFor(uri) }
    }

    private fun matchesFor(uri: Uri): Boolean {
        return regexHostWithoutDomain.matches(
            uri.host.orEmpty()
        )
    }

    private fun matchesForDevDalvetoUrl(uri: Uri) = when (this) {
        DALVETO -> uri.host?.equals(DALVETO_DEV_HOSTNAME_WITHOUT_DOMAIN, ignoreCase = true) ?: false
        else -> false
    }
}
