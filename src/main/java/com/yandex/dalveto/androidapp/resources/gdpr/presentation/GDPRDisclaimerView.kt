/*
 * Shows a consent panel made of a checkbox and a text with a "more info" link that opens the GDPR
 * details bottom sheet. The init block inflates the layout, styles the panel and sets the linked
 * text. It does this only when the context resolves to a FragmentActivity, since showing the sheet
 * needs that activity's fragment manager. Otherwise it reports an error and leaves the text unset.
 * The owner then drives the checkbox through the public methods: checked state, highlight,
 * clickability and a toggle listener.
 */
package com.yandex.dalveto.androidapp.resources.gdpr.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.utils.findActivity
import com.yandex.dalveto.androidapp.utils.resolveResourceId

import dimens.Dimensions

import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError as ErrorCode
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent

import reporting.ErrorReporter

import links.TextLinks

class GDPRDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both child views are looked up once, in init, right after the inflate that creates them.
     */
    private val checkbox: CheckBox
    private val text: TextView

    init {
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.gdpr_disclaimer, this)
        checkbox = findViewById(R.id.gdpr_disclaimer_checkbox)
        text = findViewById(R.id.gdpr_disclaimer_content)

        // Raises the panel by 8 dp, converted to pixels for the current display.
        elevation = Dimensions.dpToPx(8, context)
        setBackgroundResource(R.drawable.gdpr_disclaimer_background)

        // A clickable view consumes its touches, so taps on the panel's background do not reach
        // views underneath.
        isClickable = true
        isFocusable = true

        val activity = context.findActivity()
        if (activity is FragmentActivity) {
            TextLinks.setTextWithLinks(
                text,
                R.string.gdpr_photo_upload_disclaimer_content,
                arrayOf(MORE_INFO_LINK_IDENTIFIER)
            ) {
                // Show the details dialog only if it is not already shown
                val fragment = activity.supportFragmentManager.findFragmentByTag(GDPR_DETAILS_BOTTOM_SHEET_DIALOG_TAG)
                // The tag lookup keeps repeated taps on the link from stacking a second details
                // sheet on top of one already shown.
                if (fragment == null) {
                    GDPRDetailsBottomSheetDialog.newInstance.show(
                        activity.supportFragmentManager,
                        GDPR_DETAILS_BOTTOM_SHEET_DIALOG_TAG
                    )
                }
            }
        } else {
            // Without a FragmentActivity no sheet can be shown, so the error is reported and the
            // text is left unset.
            ErrorReporter.report(ErrorEvent(
                ErrorCode.GDPR_VIEW_DOES_NOT_ATTACHED_TO_FRAGMENT_ACTIVITY,
                ErrorCategory.GDPR_VIEW_DOES_NOT_ATTACHED_TO_FRAGMENT_ACTIVITY,
                IllegalStateException("view should be attached to FragmentActivity")
            ))
        }
    }

    fun highlightCheckbox(highlight: Boolean) {
        // Sets the activated state, which state-list drawables on the checkbox can use to show a
        // highlight.
        checkbox.isActivated = highlight
    }

    fun setCheckboxClickable(isClickable: Boolean) {
        if (isClickable) {
            // A clickable checkbox gets the theme's borderless ripple, and a non-clickable one
            // gets no background, so it shows no press feedback.
            checkbox.setBackgroundResource(context.resolveResourceId(
                android.R.attr.selectableItemBackgroundBorderless
            ))
        } else {
            checkbox.background = null
        }
        checkbox.isClickable = isClickable
        checkbox.isFocusable = isClickable
    }

    fun setChecked(isChecked: Boolean) {
        checkbox.isChecked = isChecked
    }

    /**
     * Passing null clears the listener. Note that setChecked also fires the listener whenever it
     * changes the state, not only on user taps.
     */
    fun setOnToggleListener(listener: GDPRToggleListener?) {
        if (listener == null) {
            checkbox.setOnCheckedChangeListener(null)
        } else {
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                listener.onToggle(isChecked)
            }
        }
    }

    interface GDPRToggleListener {
        fun onToggle(isChecked: Boolean)
    }

    companion object {
        private const val MORE_INFO_LINK_IDENTIFIER = "more_gdpr_info"
        /**
         * The same tag is used both to look up the fragment and to show it, so the duplicate check
         * depends on the two matching.
         */
        private const val GDPR_DETAILS_BOTTOM_SHEET_DIALOG_TAG = "gdpr_details_bottom_sheet_dialog"
    }
}
