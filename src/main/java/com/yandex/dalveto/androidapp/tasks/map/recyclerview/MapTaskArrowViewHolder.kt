/*
 * Holds the count text and arrow views of the tasks-count row and swaps the arrow drawable to
 * match the state. It caches the last state it applied, so repeated binds with the same state skip
 * setImageResource.
 */
package com.yandex.dalveto.androidapp.tasks.map.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.tasks.map.recyclerview.MapTaskArrowViewModel.ArrowState

internal class MapTaskArrowViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    val tasksCountView: TextView = view.findViewById(R.id.tasks_count)
    val arrow: ImageView = view.findViewById(R.id.arrow)

    /**
     * Null until the first setArrow call, so that first call always sets an image.
     */
    private var currentArrowState: ArrowState? = null

    /**
     * COLLAPSED maps to the up-arrow drawable and EXPANDED to the down-arrow drawable.
     */
    private fun resolveImageIdByState(arrowState: ArrowState) = when (arrowState) {
        ArrowState.COLLAPSED -> R.drawable.ic_arrow_up_scaled
        ArrowState.EXPANDED -> R.drawable.ic_arrow_down_scaled
    }

    fun setArrow(arrowState: ArrowState) {
        if (currentArrowState != arrowState) {
            currentArrowState = arrowState

            arrow.setImageResource(resolveImageIdByState(arrowState))
        }
    }
}
