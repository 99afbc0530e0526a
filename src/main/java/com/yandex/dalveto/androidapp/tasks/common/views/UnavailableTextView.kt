/*
 * Shows a single warning line with a leading icon when a pool is unavailable or the worker has
 * disagreed with the data policy, and hides itself in every other case.
 */
package com.yandex.dalveto.androidapp.tasks.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.updateText
import com.yandex.dalveto.androidapp.core.utils.updateVisibility
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.CurrentWorkerAgreementStatus
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability

class UnavailableTextView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs) {

    fun bind(availabilityInfo: Availability.ResolvedInfo, currentWorkerAgreementStatus: CurrentWorkerAgreementStatus) {
        // Unavailability is checked first, so its message and icon win when both conditions hold.
        when {
            !availabilityInfo.isAvailable -> {
                updateText(availabilityInfo.message)
                updateVisibility(View.VISIBLE)
                // The icon is placed at the start edge, left or right by layout direction, and the
                // other three edges are cleared with 0.
                setCompoundDrawablesRelativeWithIntrinsicBounds(availabilityInfo.icon, 0, 0, 0)
            }
            currentWorkerAgreementStatus == CurrentWorkerAgreementStatus.DISAGREED -> {
                updateText(context.getString(R.string.data_policy_disagreed_message))
                updateVisibility(View.VISIBLE)
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_forbidden, 0, 0, 0)
            }
            else -> {
                // Text and icon from an earlier bind are kept; only visibility changes.
                updateVisibility(View.GONE)
            }
        }
    }
}
