package itemdelegates

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.AdapterDelegate
import spacing.SpacingItem

/**
 * Draws each [SpacingItem] as an empty row of the given height.
 */
class SpacingAdapterDelegate(@DimenRes private val heightResId: Int) : AdapterDelegate() {

    override fun isForListItem(item: Any): Boolean = item is SpacingItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                parent.resources.getDimensionPixelSize(heightResId)
            )
        })
}
