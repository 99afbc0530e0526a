/*
 * Lays out one hint tooltip in the task list from a HintsEvent: bind sets the title, description
 * and button text, shows the top or bottom arrow at a chosen horizontal bias, and wires the button
 * to report the event. Because RecyclerView reuses holders, each handled event rewrites the
 * padding, title visibility, texts and click listener that the previous event left behind. Events
 * with no text case go to ErrorReporter instead of being drawn.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.recycler

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BaseViewHolder
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.databinding.SnippetHintLayoutBinding
import com.yandex.dalveto.androidapp.support.hints.common.domain.entities.HintsEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter

class TooltipItemViewHolder(binding: SnippetHintLayoutBinding) : BaseViewHolder(binding.root) {
    private val tooltipContent: ConstraintLayout = binding.tooltipContent
    private val title: TextView = binding.title
    private val description: TextView = binding.description
    private val mainButton: Button = binding.mainButton
    /**
     * Padding is read from the inflated root before any bind changes it, so bindContent can
     * restore it after a skills-language event has trimmed one side.
     */
    private val defaultPaddingLeft: Int = binding.root.paddingLeft
    private val defaultPaddingTop: Int = binding.root.paddingTop
    private val defaultPaddingRight: Int = binding.root.paddingRight
    private val defaultPaddingBottom: Int = binding.root.paddingBottom

    fun bind(
            hintsEvent: HintsEvent,
            onButtonClick: (HintsEvent) -> Unit
    ) {
        bindContent(hintsEvent)
        bindArrow(hintsEvent)
        bindCallbacks(onButtonClick, hintsEvent)
    }

    /**
     * Maps each event to an arrow side and bias. Task hints and the language-remove hint show the
     * top arrow, while result hints and the language-add hint show the bottom arrow. Unlisted
     * events leave the arrow constraints untouched.
     */
    private fun bindArrow(event: HintsEvent) {
        when (event) {
            HintsEvent.HINT_TASK -> bindArrowData(ArrowData(ArrowGravity.TOP))
            // The training, exam, rehabilitation and self-test hints share a bias of 0.1, which
            // places the top arrow toward the 0 end of its horizontal range instead of the 0.5
            // center.
            HintsEvent.HINT_TASK_TRAINING_WITH_EXAM,
            HintsEvent.HINT_TASK_EXAM,
            HintsEvent.HINT_TASK_REHABILITATION,
            HintsEvent.HINT_TASK_SELF_TEST -> bindArrowData(ArrowData(ArrowGravity.TOP, 0.1f))
            HintsEvent.HINT_SUBMITTED_TASK,
            HintsEvent.HINT_REJECTED_TASK,
            HintsEvent.HINT_EXPIRED_TASK,
            HintsEvent.HINT_UNAVAILABLE_TASK -> bindArrowData(ArrowData(ArrowGravity.BOTTOM, 0.2f))
            // At 0.95 the bottom arrow sits almost at the far end of its range, unlike the 0.2
            // used for the task-result hints.
            HintsEvent.HINT_SKILLS_LANGUAGES_ADD -> bindArrowData(ArrowData(ArrowGravity.BOTTOM, 0.95f))
            HintsEvent.HINT_SKILLS_LANGUAGES_REMOVE -> bindArrowData(ArrowData(ArrowGravity.TOP))
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Edits the arrows through a ConstraintSet: clone copies the current constraints of
     * tooltipContent's children, the set switches which arrow is VISIBLE and which is GONE, and
     * applyTo writes the result back in one pass.
     */
    private fun bindArrowData(data: ArrowData) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(tooltipContent)

        when (data.arrowGravity) {
            ArrowGravity.TOP -> {
                constraintSet.setVisibility(R.id.top_arrow, ConstraintSet.VISIBLE)
                constraintSet.setVisibility(R.id.bottom_arrow, ConstraintSet.GONE)
            }
            ArrowGravity.BOTTOM -> {
                constraintSet.setVisibility(R.id.top_arrow, ConstraintSet.GONE)
                constraintSet.setVisibility(R.id.bottom_arrow, ConstraintSet.VISIBLE)
            }
        }
        // Bias is set only on the arrow that stays visible; the hidden arrow keeps whatever bias
        // it had before.
        constraintSet.setHorizontalBias(
                if (data.arrowGravity == ArrowGravity.TOP) R.id.top_arrow
                else R.id.bottom_arrow,
                data.arrowBias
        )
        constraintSet.applyTo(tooltipContent)
    }

    private fun bindCallbacks(
            onButtonClick: (HintsEvent) -> Unit,
            event: HintsEvent
    ) {
        // The listener is replaced on every bind so that a reused holder reports its current
        // event, not the one it showed before.
        mainButton.setOnClickListener {
            onButtonClick.invoke(event)
        }
    }

    private fun bindContent(event: HintsEvent) {
        // Padding is reset first because the skills-language cases below zero one side. Without
        // the reset, a reused holder would carry that trimmed padding into other hints.
        itemView.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
        when (event) {
            HintsEvent.HINT_SUBMITTED_TASK -> {
                ViewUtils.updateVisibility(title, View.VISIBLE)
                title.setText(R.string.tooltip_submitted_title)
                description.setText(R.string.tooltip_submitted_description)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_REJECTED_TASK -> {
                ViewUtils.updateVisibility(title, View.VISIBLE)
                title.setText(R.string.tooltip_rejected_title)
                description.setText(R.string.tooltip_rejected_description)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_EXPIRED_TASK -> {
                ViewUtils.updateVisibility(title, View.VISIBLE)
                title.setText(R.string.tooltip_expired_title)
                description.setText(R.string.tooltip_expired_description)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_UNAVAILABLE_TASK -> {
                ViewUtils.updateVisibility(title, View.VISIBLE)
                title.setText(R.string.tooltip_unavailable_title)
                description.setText(R.string.tooltip_unavailable_description)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_TASK_TRAINING_WITH_EXAM -> {
                // GONE also frees the title's space, unlike INVISIBLE.
                ViewUtils.updateVisibility(title, View.GONE)
                description.setText(R.string.tooltip_training_with_exam)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_TASK_EXAM -> {
                ViewUtils.updateVisibility(title, View.GONE)
                description.setText(R.string.tooltip_exam)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_TASK_REHABILITATION -> {
                ViewUtils.updateVisibility(title, View.GONE)
                description.setText(R.string.tooltip_rehabilitation)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_TASK_SELF_TEST -> {
                ViewUtils.updateVisibility(title, View.GONE)
                description.setText(R.string.tooltip_self_test)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_TASK -> {
                ViewUtils.updateVisibility(title, View.VISIBLE)
                title.setText(R.string.tooltip_available_title)
                description.setText(R.string.tooltip_available_description)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_SKILLS_LANGUAGES_REMOVE -> {
                val padding = itemView.resources.getDimensionPixelSize(R.dimen.crowd_padding_XS)
                // Top padding is zero here, on the same side as the top arrow that bindArrow shows
                // for this event; the add case zeroes the bottom, where its arrow is.
                itemView.setPadding(padding, 0, padding, padding)
                ViewUtils.updateVisibility(title, View.GONE)
                description.setText(R.string.tooltip_skills_langauges_remove)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            HintsEvent.HINT_SKILLS_LANGUAGES_ADD -> {
                val padding = itemView.resources.getDimensionPixelSize(R.dimen.crowd_padding_XS)
                itemView.setPadding(padding, padding, padding, 0)
                ViewUtils.updateVisibility(title, View.GONE)
                description.setText(R.string.tooltip_skills_langauges_add)
                mainButton.setText(R.string.tooltip_button_ok)
            }
            else -> {
                // Unhandled events are reported instead of thrown, so binding completes. The views
                // keep the texts from the holder's previous bind.
                ErrorReporter.report(
                        ErrorEvent(
                                SandboxErrorCode.TOOLTIP_ITEM_VIEW_HOLDER_ERROR,
                                ErrorCategory.TOOLTIP_ITEM_VIEW_HOLDER_ERROR,
                                IllegalStateException("hintEvent $event not handled")
                        )
                )
            }
        }
    }
}
