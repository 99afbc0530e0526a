/*
 * Sets the visibility of a task snippet's overlay, background and bookmark clipping from the
 * task's availability and the worker's agreement status, and binds the unavailable text. Each call
 * to init sets all four views, so it can be called again whenever the snippet is rebound.
 */
package com.yandex.dalveto.androidapp.tasks.common

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.CurrentWorkerAgreementStatus
import com.yandex.dalveto.androidapp.resources.v2.model.pool.availability.Availability
import com.yandex.dalveto.androidapp.tasks.common.views.UnavailableTextView

class AvailabilityStateSwitcher(
    private val taskContentOverlay: View,
    private val unavailableTextView: UnavailableTextView,
    private val unvailableSnippetBackground: ImageView,
    private val bookmarkedClippingView: View,
    private val preview: Boolean
) {
    fun init(availabilityInfo: Availability.ResolvedInfo, currentWorkerAgreementStatus: CurrentWorkerAgreementStatus) {
        val available = availabilityInfo.isAvailable
        // In preview mode the overlay stays hidden even for an unavailable task.
        taskContentOverlay.isGone = available || preview
        unavailableTextView.bind(availabilityInfo, currentWorkerAgreementStatus)
        // The background shows for any unavailable task, and also for an available one when the
        // worker has disagreed.
        unvailableSnippetBackground.isVisible = !available || currentWorkerAgreementStatus == CurrentWorkerAgreementStatus.DISAGREED
        bookmarkedClippingView.isGone = available
    }
}
