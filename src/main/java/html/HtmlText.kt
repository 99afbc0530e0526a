package html

import android.text.Spanned
import android.text.TextUtils
import androidx.core.text.HtmlCompat

/**
 * Text with HTML markup for text views.
 */
object HtmlText {

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun parse(html: String): Spanned = fromHtml(html)

    /**
     * The text with the characters that HTML reserves written as entities.
     */
    @JvmStatic
    fun escape(text: String): String = TextUtils.htmlEncode(text)
}
