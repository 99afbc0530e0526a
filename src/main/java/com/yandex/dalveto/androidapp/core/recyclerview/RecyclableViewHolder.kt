package com.yandex.dalveto.androidapp.core.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Defines [RecyclerView.ViewHolder] that can release its resources in [recycle]
 */
abstract class RecyclableViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * No-op by default; override only when the holder owns resources.
     */
    open fun recycle() {}
}
