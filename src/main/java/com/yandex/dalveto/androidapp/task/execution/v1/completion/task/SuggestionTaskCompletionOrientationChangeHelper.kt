/*
 * Builds the landscape and portrait ConstraintSet variants of the suggestion completion layout.
 * Each starts from cloneConstraintSet and then moves the income, favorites and suggestion views.
 * Landscape splits the screen at the gl_center_vertical guideline, and portrait stacks the views
 * at full width. Apart from the chain style and the vertical biases, each attribute one variant
 * sets is reset by the other, so switching orientation does not keep constraints from the previous
 * one.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.completion.task

import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.task.execution.v1.completion.common.OrientationChangeHelper

internal class SuggestionTaskCompletionOrientationChangeHelper : OrientationChangeHelper(Configuration.ORIENTATION_PORTRAIT) {

    override fun createConstraintSetForLandscape(constraintLayout: ConstraintLayout) = cloneConstraintSet(
        constraintLayout
    ).apply {
        val resources = constraintLayout.resources
        // Left half: income and favorites end at the guideline, and favorites is pinned to the
        // parent bottom under the income view.
        setMargin(R.id.v_session_income, ConstraintSet.TOP, 0)
        connect(R.id.v_session_income, ConstraintSet.END, R.id.gl_center_vertical, ConstraintSet.END)
        connect(R.id.v_session_income, ConstraintSet.BOTTOM, R.id.v_favorites_controls, ConstraintSet.TOP)
        connect(R.id.v_favorites_controls, ConstraintSet.END, R.id.gl_center_vertical, ConstraintSet.END)
        connect(R.id.v_favorites_controls, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        // Right half: the suggestion starts at the guideline and sits at the top with no margin.
        connect(R.id.v_regular_task_suggestion, ConstraintSet.START, R.id.gl_center_vertical, ConstraintSet.START)
        connect(R.id.v_regular_task_suggestion, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        // With income linked to favorites, the packed chain plus bias 0.5 keeps the two views
        // together and centred vertically in the left half.
        setVerticalChainStyle(R.id.v_session_income, ConstraintSet.CHAIN_PACKED)
        setVerticalBias(R.id.v_session_income, 0.5f)
        // The close cross is hidden in landscape and shown again in portrait.
        setVisibility(R.id.btn_close_cross, ConstraintSet.GONE)
    }

    override fun createConstraintSetForPortrait(constraintLayout: ConstraintLayout) = cloneConstraintSet(
        constraintLayout
    ).apply {
        val padding =
            constraintLayout.resources.getDimensionPixelSize(R.dimen.assignment_completion_padding_top)
        // Top padding comes from a dimension resource and replaces the zero margin that landscape
        // sets.
        setMargin(R.id.v_session_income, ConstraintSet.TOP, padding)
        connect(R.id.v_session_income, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // Clearing the bottom links undoes the landscape chain, so income and favorites stack down
        // from the top.
        clear(R.id.v_session_income, ConstraintSet.BOTTOM)
        connect(R.id.v_favorites_controls, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        clear(R.id.v_favorites_controls, ConstraintSet.BOTTOM)
        val mL = constraintLayout.resources.getDimensionPixelSize(R.dimen.crowd_padding_L)
        connect(R.id.v_regular_task_suggestion, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        // The suggestion sits under favorites with the crowd_padding_L gap, and bias 1.0 pushes it
        // to the bottom of whatever vertical space its constraints leave.
        connect(R.id.v_regular_task_suggestion, ConstraintSet.TOP, R.id.v_favorites_controls, ConstraintSet.BOTTOM, mL)
        setVerticalBias(R.id.v_regular_task_suggestion, 1.0f)
        setVisibility(R.id.btn_close_cross, ConstraintSet.VISIBLE)
    }
}
