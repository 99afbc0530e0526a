package links

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Shows the string as one link: a tap anywhere on it calls onClick.
 */
fun TextView.setText(@StringRes textRes: Int, onClick: () -> Unit) {
    val link = SpannableString(context.getText(textRes))
    link.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = link
    movementMethod = LinkMovementMethod.getInstance()
}
