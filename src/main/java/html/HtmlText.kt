package html

import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.core.text.HtmlCompat

/**
 * Text with HTML markup for text views.
 */
object HtmlText {

    @JvmStatic
    fun fromHtml(html: CharSequence): Spanned = HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Text with HTML markup whose images come from [imageGetter] and whose unknown tags go to
     * [tagHandler]; either may be null.
     */
    @JvmStatic
    fun fromHtml(html: String, imageGetter: Html.ImageGetter?, tagHandler: Html.TagHandler?): Spanned =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)

    @JvmStatic
    fun parse(html: String): Spanned = fromHtml(html)

    /**
     * Text of a resource made ready for [fromHtml]: its line breaks kept as breaks, which HTML
     * would fold into spaces.
     */
    @JvmStatic
    fun prepareHtml(text: String): String = text.replace("\n", "<br>")

    /**
     * The text with the characters that HTML reserves written as entities.
     */
    @JvmStatic
    fun escape(text: String): String = TextUtils.htmlEncode(text)
}
