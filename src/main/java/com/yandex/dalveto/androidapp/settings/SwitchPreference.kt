/*
 * A settings row with a title, an optional summary and a switch, filled in by bind. Taps on the
 * switch and on the content area both go to the same callback. When the row is bound as disabled,
 * it greys out its views. If it stays disabled for LOCKING_DELAY_MILLIS, the switch is swapped for
 * a progress bar. Binding it as enabled cancels that pending swap and shows the switch again.
 */
package com.yandex.dalveto.androidapp.settings

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.updateText
import com.yandex.dalveto.androidapp.core.utils.updateVisibility

class SwitchPreference(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // Swaps the switch for a progress bar once locking lasts longer than LOCKING_DELAY_MILLIS
    private val longLocking = Runnable { startLongLocking() }

    /**
     * Each of these getters calls findViewById on every access and caches nothing, so the row's
     * layout must contain all five ids before bind runs.
     */
    private val content: ConstraintLayout get() = findViewById(R.id.content)

    private val progressBar: ProgressBar get() = findViewById(R.id.progressBar)

    private val summary: TextView get() = findViewById(R.id.summary)

    private val switchToggle: SwitchCompat get() = findViewById(R.id.switchToggle)

    private val title: TextView get() = findViewById(R.id.title)

    private fun startLongLocking() {
        switchToggle.isInvisible = true
        progressBar.isVisible = true
    }

    /**
     * This resets the switch to visible and hides the progress bar on every call, so each bind
     * clears an earlier long-locking state. Removing the callback before posting keeps only one
     * swap pending: if the row is disabled twice 60 ms apart, the progress bar appears 100 ms
     * after the second call.
     */
    private fun updateLocking(isEnabled: Boolean) {
        title.isEnabled = isEnabled
        summary.isEnabled = isEnabled
        switchToggle.isVisible = true
        switchToggle.isEnabled = isEnabled
        content.isEnabled = isEnabled
        progressBar.isVisible = false

        if (!isEnabled) {
            removeCallbacks(longLocking)
            postDelayed(longLocking, LOCKING_DELAY_MILLIS)
        } else {
            removeCallbacks(longLocking)
        }
    }

    fun bind(
        @StringRes titleRes: Int,
        @StringRes summaryRes: Int?,
        isChecked: Boolean,
        isEnabled: Boolean,
        onSwitchClick: () -> Unit
    ) {
        // The switch itself never receives the ACTION_DOWN, which this listener consumes, so its
        // checked state comes only from the isChecked value passed to bind.
        switchToggle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onSwitchClick()
                true
            } else {
                false
            }
        }

        content.setOnClickListener {
            onSwitchClick()
        }

        title.updateText(context.getString(titleRes))
        // Summary text is only set when a resource is given; with null the old text stays but the
        // view is GONE.
        summaryRes?.let {
            summary.updateText(context.getString(summaryRes))
        }
        summary.updateVisibility(if (summaryRes == null) View.GONE else View.VISIBLE)
        switchToggle.isChecked = isChecked
        updateLocking(isEnabled)
    }

    companion object {
        /**
         * Delay before a disabled row replaces its switch with the progress bar.
         */
        const val LOCKING_DELAY_MILLIS = 100L
    }
}
