@file:JvmName("TextFormatting")

package textutils

import html.HtmlText

/**
 * A task suite's title or description as the backend sends it, which may hold HTML markup and
 * entities, as the text a view shows; null shows as empty text.
 */
fun formatText(text: String?): CharSequence = if (text == null) "" else HtmlText.fromHtml(text)
