package textutils

import androidx.core.text.HtmlCompat

/**
 * A task suite's title or description as shown: its HTML markup rendered, the blank lines that
 * block tags leave at the ends trimmed; null stays null.
 */
fun formatText(text: String?): CharSequence? =
    text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trim() }

/**
 * The plain text of [formatText], without markup.
 */
fun String.sanitize(): String = formatText(this).toString()
