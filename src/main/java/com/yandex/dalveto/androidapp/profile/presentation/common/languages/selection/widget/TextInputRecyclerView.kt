/*
 * RecyclerView that adds two custom drawable states, error and interact, so a state-list
 * background or foreground can react to them. Each flag's setter triggers a drawable-state
 * refresh, and onCreateDrawableState then merges the active states into the base set.
 */
package com.yandex.dalveto.androidapp.profile.presentation.common.languages.selection.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.dalveto.androidapp.R

class TextInputRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    var isError: Boolean = false
        set(value) {
            // Refreshes only on a real change, which avoids redundant drawable-state rebuilds.
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }
    var isInteract: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves two extra slots, one for each custom state that may be merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isError) {
            View.mergeDrawableStates(drawableState, STATE_ERROR)
        }
        if (isInteract) {
            View.mergeDrawableStates(drawableState, STATE_INTERACT)
        }
        return drawableState
    }

    companion object {
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
        private val STATE_INTERACT = intArrayOf(R.attr.state_interact)
    }
}
