package links

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

object TextLinks {

    /**
     * Shows the string with its links: a link whose target is one of linkIds calls onClick when
     * tapped instead of opening the target; other links open as usual.
     */
    @JvmStatic
    fun setTextWithLinks(textView: TextView, @StringRes textRes: Int, linkIds: Array<String>, onClick: () -> Unit) {
        val text = SpannableString(textView.context.getText(textRes))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            if (span.url !in linkIds) continue
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
