/*
 * Draws a map-highlight card whose background, loading spinner, pin, description and arrow all
 * follow a HighlightStatus and an availability flag. bind either hides the card for NO_HIGHLIGHT
 * or shows it and runs five resolve steps, each setting one child view, so every visible bind
 * rewrites all five. The background comes from one of two fixed drawable lists, chosen by the item
 * id's hash, so the same id keeps the same picture. Availability overrides status for the pin and
 * the text.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.GlideApp
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.databinding.HighlightLayoutBinding
import com.yandex.dalveto.androidapp.tasks.available.domain.entities.HighlightStatus
import kotlin.math.abs

class HighlightView : ConstraintLayout {
    /**
     * Lazy, so the binding looks up children only on first use, after the constructor has inflated
     * the layout into this view.
     */
    private val binding by lazy { HighlightLayoutBinding.bind(this) }

    /**
     * Only the XML-inflation constructor exists, so the view can be created from a layout but not
     * from code with a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.highlight_layout, this)
    }

    fun bind(highlightItemData: HighlightItemData) {
        val highlightStatus = highlightItemData.highlightStatus
        // The early return leaves the background, text, pin and click listener as a previous bind
        // set them; they are hidden along with the card.
        if (highlightStatus == HighlightStatus.NO_HIGHLIGHT) {
            ViewUtils.updateVisibility(this, View.GONE)
            binding.nearbyLoading.hide()
            return
        }
        ViewUtils.updateVisibility(this, View.VISIBLE)

        // The lambda captures this bind's data, so a click reports the status bound last, and each
        // visible bind replaces the previous listener.
        setOnClickListener { view: View? -> highlightItemData.onMapHighlightClickListener?.onClick(highlightStatus) }

        val isAvailable = highlightItemData.isAvailable
        resolveBackground(isAvailable, highlightItemData.id)
        resolveLoadingState(highlightStatus)
        resolvePinState(highlightStatus, isAvailable)
        resolveDescriptionText(highlightStatus, isAvailable)
        resolveArrowIcon(highlightStatus)
    }

    // Picks a stable background for the given id
    private fun imageResById(id: String, isAvailable: Boolean): Int {
        // Worked example: if abs of the hash is 7, an enabled item gets index 7 % 3 = 1 and a
        // disabled one 7 % 2 = 1.
        val normalizedIndex = abs(id.hashCode())
        return if (isAvailable) {
            enabledBackgroundIds[normalizedIndex % enabledBackgroundIds.size]
        } else {
            disabledBackgroundIds[normalizedIndex % disabledBackgroundIds.size]
        }
    }

    private fun resolveArrowIcon(highlightStatus: HighlightStatus) {
        // Used as an expression with no else, so a new status value must be added to a branch
        // before this compiles.
        binding.arrowRight.visibility = when (highlightStatus) {
            HighlightStatus.TRAINING_TASK ->
                View.GONE
            HighlightStatus.HAS_ASSIGNMENTS,
            HighlightStatus.NO_TASKS,
            HighlightStatus.NO_PERMISSION,
            HighlightStatus.SEARCHING,
            HighlightStatus.NO_HIGHLIGHT ->
                View.VISIBLE
        }
    }

    /**
     * Glide loads the drawable asynchronously and center-crops it into the background image view.
     */
    private fun resolveBackground(isAvailable: Boolean, id: String) {
        GlideApp.with(context)
                .load(imageResById(id, isAvailable))
                .centerCrop()
                .into(binding.backgroundImage)
    }

    private fun resolveLoadingState(highlightStatus: HighlightStatus) {
        val nearbyLoading = binding.nearbyLoading
        // The spinner shows only while SEARCHING; every other status hides it.
        if (highlightStatus == HighlightStatus.SEARCHING) {
            nearbyLoading.show()
        } else {
            nearbyLoading.hide()
        }
    }

    private fun resolvePinState(highlightStatus: HighlightStatus, available: Boolean) {
        val mapPin = binding.mapPin
        // An unavailable item always shows a visible but disabled pin, whatever the status.
        if (available) {
            when (highlightStatus) {
                HighlightStatus.HAS_ASSIGNMENTS -> {
                    mapPin.visibility = View.VISIBLE
                    mapPin.isEnabled = true
                }
                // INVISIBLE keeps the pin's layout space while searching; TRAINING_TASK removes
                // it. Neither branch changes isEnabled, which keeps its earlier value.
                HighlightStatus.SEARCHING -> mapPin.visibility = View.INVISIBLE
                HighlightStatus.TRAINING_TASK -> mapPin.visibility = View.GONE
                else -> {
                    mapPin.visibility = View.VISIBLE
                    mapPin.isEnabled = false
                }
            }
        } else {
            mapPin.visibility = View.VISIBLE
            mapPin.isEnabled = false
        }
    }

    private fun resolveDescriptionText(highlightStatus: HighlightStatus, available: Boolean) {
        val descriptionId =
                if (!available) {
                    R.string.highlight_disabled
                } else {
                    when (highlightStatus) {
                        HighlightStatus.HAS_ASSIGNMENTS -> R.string.highlight_has_tasks
                        HighlightStatus.SEARCHING -> R.string.highlight_searching
                        HighlightStatus.TRAINING_TASK -> R.string.highlight_training

                        else -> R.string.highlight_no_tasks
                    }
                }
        binding.highlightDescription.setText(descriptionId)
    }

    companion object {

        /**
         * Three enabled and two disabled pictures: the list sizes are the moduli in imageResById.
         */
        private val enabledBackgroundIds = listOf(
                R.drawable.map_highlight_enabled_1,
                R.drawable.map_highlight_enabled_2,
                R.drawable.map_highlight_enabled_3
        )

        private val disabledBackgroundIds = listOf(
                R.drawable.map_highlight_disabled_1,
                R.drawable.map_highlight_disabled_2
        )
    }
}
