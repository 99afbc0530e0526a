/*
 * Switches the regular task suggestion screen between a landscape and a portrait arrangement by
 * building ConstraintSet variants that chain the same views in opposite directions. Each create
 * method starts from cloneConstraintSet(constraintLayout) and rewires the status spacer, status
 * text, loading group, task spacer, task item and close button. It also replaces the background of
 * bg_suggestion before returning the set. Landscape chains the views top-down from the parent,
 * while portrait anchors each view by its bottom to the one below it and moves the close button to
 * the bottom. Both backgrounds are built lazily from resources and cached through soft references
 * that persist across calls.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task.suggestion.regular

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OrientationChangeHelper
import java.lang.ref.SoftReference

internal class RegularTaskSuggestionOrientationChangeHelper : OrientationChangeHelper(Configuration.ORIENTATION_PORTRAIT) {
    // Backgrounds are cached softly so they can be reclaimed under memory pressure
    private var portaitBackgroundRef: SoftReference<Drawable?> = SoftReference(null)
    private var landscapeBackgroundRef: SoftReference<Drawable?> = SoftReference(null)

    /**
     * Returns the cached landscape drawable, or builds a new ColorDrawable from
     * R.color.crowd_background when the reference is empty or has been cleared, and caches that.
     * The result is never null because a ColorDrawable is always created on a miss.
     */
    private fun getLandscapeBackground(context: Context): Drawable {
        var background: Drawable? = landscapeBackgroundRef.get()
        if (background == null) {
            background = ColorDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.crowd_background
                )
            )
            // The whole reference object is replaced because SoftReference has no setter.
            landscapeBackgroundRef =
                SoftReference(background)
        }
        return background
    }

    /**
     * Uses the same lazy lookup as the landscape variant, but ContextCompat.getDrawable may return
     * null, so the return type is nullable. A null result is cached as an empty reference, and the
     * next call tries loading again.
     */
    private fun getPortaitBackground(context: Context): Drawable? {
        var background: Drawable? = portaitBackgroundRef.get()
        if (background == null) {
            background =
                ContextCompat.getDrawable(context, R.drawable.bottom_sheet_background_white)
            portaitBackgroundRef =
                SoftReference(background)
        }
        return background
    }

    override fun createConstraintSetForLandscape(constraintLayout: ConstraintLayout): ConstraintSet {
        val set: ConstraintSet = cloneConstraintSet(constraintLayout)
        val resources: Resources = constraintLayout.resources
        // Landscape uses crowd_padding_L, whereas portrait uses crowd_padding_XXL, so the status
        // spacers are shorter in landscape.
        val halfPadding: Int = resources.getDimensionPixelSize(R.dimen.crowd_padding_L)

        // The top spacer is pinned to the parent top and its bottom link is cleared, so it only
        // sets a gap of halfPadding above tv_status. Without the clear, a bottom link already
        // present in the cloned set would still apply.
        set.constrainHeight(R.id.space_status_top, halfPadding)
        set.connect(R.id.space_status_top, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.clear(R.id.space_status_top, ConstraintSet.BOTTOM)

        set.connect(R.id.tv_status, ConstraintSet.TOP, R.id.space_status_top, ConstraintSet.BOTTOM)
        set.clear(R.id.tv_status, ConstraintSet.BOTTOM)

        set.constrainHeight(R.id.space_status_loading, halfPadding)
        set.connect(R.id.space_status_loading, ConstraintSet.TOP, R.id.tv_status, ConstraintSet.BOTTOM)
        set.clear(R.id.space_status_loading, ConstraintSet.BOTTOM)

        // vg_loading stretches (MATCH_CONSTRAINT with SPREAD) from below the loading spacer. Its
        // bottom is not set here, so the bottom constraint held in the cloned set decides where it
        // ends.
        set.constrainHeight(R.id.vg_loading, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainDefaultHeight(R.id.vg_loading, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
        set.connect(R.id.vg_loading, ConstraintSet.TOP, R.id.space_status_loading, ConstraintSet.BOTTOM)

        // The task spacer collapses to zero height and hangs directly from tv_status, so
        // v_task_item starts right under the status text.
        set.constrainHeight(R.id.space_status_task, 0)
        set.connect(R.id.space_status_task, ConstraintSet.TOP, R.id.tv_status, ConstraintSet.BOTTOM)
        set.clear(R.id.space_status_task, ConstraintSet.BOTTOM)

        set.connect(R.id.v_task_item, ConstraintSet.TOP, R.id.space_status_task, ConstraintSet.BOTTOM)

        // The close button wraps its content and is pinned to the top-end corner with zero
        // margins. Start and bottom are cleared so it neither stretches across the width nor stays
        // at the bottom.
        set.constrainWidth(
            R.id.btn_close_suggestion,
            ConstraintSet.MATCH_CONSTRAINT
        )
        set.constrainDefaultWidth(
            R.id.btn_close_suggestion,
            ConstraintSet.MATCH_CONSTRAINT_WRAP
        )
        set.connect(R.id.btn_close_suggestion, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(R.id.btn_close_suggestion, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        set.clear(R.id.btn_close_suggestion, ConstraintSet.START)
        set.clear(R.id.btn_close_suggestion, ConstraintSet.BOTTOM)

        // The background is swapped while the set is being built, so it changes even if the
        // returned set is never applied.
        val bg: View = constraintLayout.findViewById(R.id.bg_suggestion)
        bg.background = getLandscapeBackground(constraintLayout.context)

        return set
    }

    override fun createConstraintSetForPortrait(constraintLayout: ConstraintLayout): ConstraintSet {
        val set: ConstraintSet = cloneConstraintSet(constraintLayout)
        val resources: Resources = constraintLayout.resources
        val halfPadding: Int = resources.getDimensionPixelSize(R.dimen.crowd_padding_XXL)

        // Portrait reverses the chain: each spacer and text is anchored by its bottom to the view
        // below it, and the top links are cleared. As a result the block stacks upward from
        // barrier_content_top.
        set.constrainHeight(R.id.space_status_top, halfPadding)
        set.connect(R.id.space_status_top, ConstraintSet.BOTTOM, R.id.tv_status, ConstraintSet.TOP)
        set.clear(R.id.space_status_top, ConstraintSet.TOP)

        set.connect(R.id.tv_status, ConstraintSet.BOTTOM, R.id.barrier_content_top, ConstraintSet.TOP)
        set.clear(R.id.tv_status, ConstraintSet.TOP)

        set.constrainHeight(R.id.space_status_loading, halfPadding)
        set.connect(R.id.space_status_loading, ConstraintSet.BOTTOM, R.id.vg_loading, ConstraintSet.TOP)
        set.clear(R.id.space_status_loading, ConstraintSet.TOP)

        // vg_loading keeps MATCH_CONSTRAINT but wraps its content. Its top is cleared, so only the
        // constraints it keeps from the cloned set place it.
        set.constrainHeight(R.id.vg_loading, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainDefaultHeight(R.id.vg_loading, ConstraintSet.MATCH_CONSTRAINT_WRAP)
        set.clear(R.id.vg_loading, ConstraintSet.TOP)

        // The task spacer takes crowd_padding_XS height and sits directly above v_task_item. The
        // item's top is then cleared, so it is no longer tied to the spacer as it is in landscape.
        set.constrainHeight(R.id.space_status_task, resources.getDimensionPixelSize(R.dimen.crowd_padding_XS))
        set.connect(
            R.id.space_status_task,
            ConstraintSet.BOTTOM,
            R.id.v_task_item,
            ConstraintSet.TOP
        )
        set.clear(R.id.space_status_task, ConstraintSet.TOP)

        set.clear(R.id.v_task_item, ConstraintSet.TOP)

        val margin: Int = resources.getDimensionPixelSize(R.dimen.crowd_padding_L)

        // The close button spreads across the width between parent start and end, with
        // crowd_padding_L as the margin on both sides and the bottom. Its top is cleared, so it
        // becomes a full-width bottom button.
        set.constrainWidth(R.id.btn_close_suggestion, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainDefaultWidth(
            R.id.btn_close_suggestion,
            ConstraintSet.MATCH_CONSTRAINT_SPREAD
        )
        set.connect(R.id.btn_close_suggestion, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
        set.connect(R.id.btn_close_suggestion, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
        set.connect(R.id.btn_close_suggestion, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
        set.clear(R.id.btn_close_suggestion, ConstraintSet.TOP)

        // Restores the white bottom-sheet drawable, which may be null if the resource lookup
        // fails.
        val bg: View = constraintLayout.findViewById(R.id.bg_suggestion)
        bg.background = getPortaitBackground(constraintLayout.context)

        return set
    }
}
