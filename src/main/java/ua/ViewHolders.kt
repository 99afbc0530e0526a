package ua

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The context of the row's view.
 */
val RecyclerView.ViewHolder.holderContext: Context
    get() = itemView.context
