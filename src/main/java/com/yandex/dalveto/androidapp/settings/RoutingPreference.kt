/*
 * A ConstraintLayout row for a settings entry. bind fills in a title, an optional summary and an
 * optional attention dot, and applies a RoutingViewModel.Style to the title. Child views are found
 * by ID on each access and never cached, so the layout must provide title and summary.
 */
package com.yandex.dalveto.androidapp.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot
import com.yandex.dalveto.androidapp.settings.presentation.prefs.list.items.RoutingViewModel

class RoutingPreference
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    // Holds the style last applied, so bind restyles the title only when the style changes.
    // Because it starts at NORMAL, a first bind with NORMAL applies nothing and keeps the layout's
    // own title styling.
    private var currentStyle: RoutingViewModel.Style = RoutingViewModel.Style.NORMAL

    // The safe cast gives null when the view is missing or of another type, so dot updates are
    // then skipped instead of crashing.
    private val redDot: GeoNotificationAttentionTipDot?
        get() = findViewById<View>(R.id.redDot) as? GeoNotificationAttentionTipDot

    private val title: TextView
        get() = findViewById(R.id.title)

    private val summary: TextView
        get() = findViewById(R.id.summary)

    fun bind(
        @StringRes titleRes: Int,
        @StringRes summaryRes: Int?,
        attentionDotEnabled: Boolean,
        style: RoutingViewModel.Style
    ) {
        // Resolves the resources and hands off to the String overload; a null summaryRes becomes a
        // null summary, which hides that view.
        bind(
            context.getString(titleRes),
            summaryRes?.let { context.getString(summaryRes) },
            attentionDotEnabled,
            style,
        )
    }

    fun bind(
        titleText: String,
        summaryText: String?,
        attentionDotEnabled: Boolean,
        style: RoutingViewModel.Style
    ) {
        title.text = titleText
        // Both branches set the visibility, so a row bound again drops the summary or dot state
        // left from an earlier bind.
        if (summaryText != null) {
            summary.text = summaryText
            summary.visibility = VISIBLE
        } else {
            summary.isGone = true
        }
        if (attentionDotEnabled) {
            // enableDot runs before the dot is shown; the disabled branch only hides the dot and
            // does not reverse enableDot.
            redDot?.enableDot()
            redDot?.isVisible = true
        } else {
            redDot?.isGone = true
        }

        if (currentStyle != style) {
            style.applyTo(title)
            currentStyle = style
        }
    }
}
