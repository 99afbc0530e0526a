/*
 * Rewrites each [title](link) fragment into an HTML anchor when the link is an http(s) URL or
 * exactly matches a known deeplink path; otherwise the fragment collapses to its bare title. Each
 * regex match is resolved on its own, trying the web prefix check first and the deeplink table
 * second.
 */
package com.yandex.dalveto.androidapp.utils.deeplinks

import com.yandex.dalveto.androidapp.notifications.ValidUri

class DeeplinkFormatterImpl : DeeplinkFormatter {

    override fun format(s: String): String {
        return LINK_PATTERN.replace(s) { match ->
            val groups = match.groupValues
            var title = groups[1]
            val link = groups[2]
            val url = extractHttpUrl(link) ?: extractDeeplinkUrl(link)

            if (url != null) {
                title = HTML_LINK_PATTERN.format(url, title)
            }

            title
        }
    }

    private fun extractHttpUrl(link: String) =
        if (link.checkValidHttpUrl()) {
            link
        } else {
            null
        }


    private fun extractDeeplinkUrl(link: String) =
        mapToDeeplink(link)?.run {
            uriString
        }

    private fun String.checkValidHttpUrl() =
        ALLOWED_PREFIXES.any { startsWith(it) }

    private fun mapToDeeplink(link: String): ValidUri? {
        // Matches only on exact equality with an entry's path; null when nothing matches, which
        // leaves the title as plain text.
        return ValidLink.valuesByPathLengthDescending.firstOrNull {
            link == it.path
        }?.uri
    }

    companion object {
        const val HTML_LINK_PATTERN = "<a href=\"%s\">%s</a>"

        // Регулярка соответствует ссылке в формате [текст ссылки](ссылка)
        private val LINK_PATTERN =
            """\[([^\[\]\(\)]+)\]\(([^\[\]\(\)]+)\)""".toRegex()

        private val ALLOWED_PREFIXES = listOf("http://", "https://")
    }
}
